/*
 * Waits for the first value of activeIndexState. If that value is non-null, it formats it as a
 * phone number and shows a confirmation alert containing it.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.number.ConfirmNumberAlertMessageUi
import kotlinx.coroutines.flow.first

suspend fun SelectNumberViewModel.onContinue() {
    activeIndexState.first()?.also { phone ->
        val formattedPhone = phoneFormatter.format(phone, true)
        formattedPhone.wrapLtr()
        showAlert(ConfirmNumberAlertMessageUi(formattedPhone))
    }
}
