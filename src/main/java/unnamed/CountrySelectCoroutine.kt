/*
 * Launches applyCountrySelection with the given value in the phone-number view model's scope
 * without waiting for it to finish, and separately checks that a keyed entry's key matches the
 * expected key.
 */
package unnamed

import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel

class CountrySelectCoroutine(
    private val viewModel: VerificationPhoneNumberViewModel,
    private val value: String
) {

    fun run() {
        viewModel.viewModelScope.launch {
            applyCountrySelection(value, viewModel)
        }
    }
}

/** Returns [entry] when its key equals [expectedKey], otherwise throws. */
class KeyCheckCoroutine(
    private val entry: KeyedEntry,
    private val expectedKey: String
) {

    fun run(): KeyedEntry {
        if (entry.key != expectedKey) {
            throw AppException(ErrorReason.MISMATCH, ErrorArea.VALIDATION)
        }
        return entry
    }
}
