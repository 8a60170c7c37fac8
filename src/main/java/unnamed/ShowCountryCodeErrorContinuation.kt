/*
 * Waits for awaitCountryCodeCheck to finish, then shows the invalid country code alert.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.InvalidNewMessagePhoneNumberCodeAlertMessageUi

private suspend fun NewMessageViewModel.showCountryCodeError() {

    // The alert appears only after this call returns; if it throws, no alert is shown.
    awaitCountryCodeCheck()
    showAlert(InvalidNewMessagePhoneNumberCodeAlertMessageUi.instance)

}
