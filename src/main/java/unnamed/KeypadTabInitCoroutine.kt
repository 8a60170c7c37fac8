/*
 * Seeds the keypad number: validates empty input, then applies the result with null.
 */
package unnamed

import com.belrelix.second.phone.secondphone.view.fragment.keypad.KeypadTabViewModel

internal suspend fun KeypadTabViewModel.KeypadTabInitCoroutine() {
    val phoneNumber = phoneNumberValidator.validate("", true)
    applyPhoneNumber(phoneNumber, null)
}
