/*
 * Runs phoneNumberRepository.validate on the view model and writes its result into the
 * phoneNumberInput state, replacing the previous value.
 */
package unnamed

import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel
import kotlinx.coroutines.flow.update

internal class VerificationPhoneNumberCollector(
    private val viewModel: VerificationPhoneNumberViewModel
) {

    suspend fun collect() {
        viewModel.run {
            val input = phoneNumberRepository.validate("", true)
            phoneNumberInput.update { input }
        }
    }
}
