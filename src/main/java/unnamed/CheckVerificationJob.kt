/*
 * Maps the verification status that viewModel.clock.runInTransaction hands to its block onto
 * dialog arguments. It then either navigates to the verification dialog or, for any other status,
 * calls onVerified.
 */
package unnamed

import android.os.Bundle
import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

class CheckVerificationJob(
    private val viewModel: CallRecorderViewModel,
    private val onVerified: () -> Unit
) {

    suspend fun invoke() {
        viewModel.clock.runInTransaction {
            // Each required status gets its own three-flag argument set. Any other status calls
            // onVerified and returns from the block early, so no navigation happens.
            val args: Bundle = when (it) {
                VerificationStatus.VERIFICATION_REQUIRED_PHONE_NUMBER -> VerificationAlertDialog
                    .createArguments(true, false, false)
                VerificationStatus.VERIFICATION_REQUIRED_TARIFFED_SMS -> VerificationAlertDialog
                    .createArguments(false, false, false)
                VerificationStatus.VERIFICATION_REQUIRED_TARIFFED_CALL -> VerificationAlertDialog
                    .createArguments(true, true, false)
                VerificationStatus.VERIFICATION_REQUIRED_REFILL -> VerificationAlertDialog
                    .createArguments(true, false, true)
                else -> return@runInTransaction onVerified()
            }

            // This line is reached only for the four required statuses, and args carries their
            // flags to the dialog destination.
            viewModel.navigate(
                NavigationCommand.NavigateTo(R.id.global_to_verification_dialog, args, null, false)
            )
        }
    }
}
