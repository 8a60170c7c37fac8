/*
 * Picks a navigation target from the ordinal of an expiry status and asks the view model to
 * navigate there. Each of the four verification-dialog ordinals passes its own combination of
 * three flags. Every other ordinal opens new-number selection, entered as a contact call for a
 * new-number dialog.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

class ToggleModeAlertCoroutine(
    private val viewModel: DoNotDisturbViewModel,
) {

    suspend operator fun invoke(status: ExpiryState) {
        // Statuses 6 to 9 lead to the verification dialog, any other to a new number
        when (status.ordinal) {
            6 -> {
                // Ordinal 6 sets only the first flag: (true, false, false).
                val arguments = VerificationAlertDialog.createArguments(true, false, false)
                viewModel.navigate(
                    NavEvent.NavigateTo(R.id.global_to_verification_dialog, arguments, null, false)
                )
            }
            7 -> {
                // Ordinal 7 sets no flag: (false, false, false).
                val arguments = VerificationAlertDialog.createArguments(false, false, false)
                viewModel.navigate(
                    NavEvent.NavigateTo(R.id.global_to_verification_dialog, arguments, null, false)
                )
            }
            8 -> {
                // Ordinal 8 sets the first two flags: (true, true, false).
                val arguments = VerificationAlertDialog.createArguments(true, true, false)
                viewModel.navigate(
                    NavEvent.NavigateTo(R.id.global_to_verification_dialog, arguments, null, false)
                )
            }
            9 -> {
                // Ordinal 9 sets the first and third flags: (true, false, true).
                val arguments = VerificationAlertDialog.createArguments(true, false, true)
                viewModel.navigate(
                    NavEvent.NavigateTo(R.id.global_to_verification_dialog, arguments, null, false)
                )
            }
            else -> {
                val entryPoint = EntryPoint.CONTACT_CALL
                val usageDialogType = DialogType.NEW_NUMBER
                val arguments = NumberPurposeFragment.createArguments(entryPoint, usageDialogType, null)
                viewModel.navigate(
                    NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, arguments, null, false)
                )
            }
        }
    }
}
