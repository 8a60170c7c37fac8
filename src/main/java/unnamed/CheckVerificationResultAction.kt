/*
 * Acts as a suspend callback that receives an ExpiryState and routes on its ordinal. Ordinals 6 to
 * 9 each send the same navigation destination through viewModel.navigate, differing only in the
 * three flags given to VerificationAlertDialog.createArguments. Those paths never call onVerified.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

/**
 * Разбирает состояние аккаунта (`ExpiryState`): для статусов с порядковыми номерами 6–9 открывает
 * `VerificationAlertDialog` со своим набором флагов, для остальных вызывает [onVerified].
 */
class CheckVerificationResultAction(
    private val viewModel: MessageTabViewModel,
    private val onVerified: () -> Unit,
) : suspend (ExpiryState) -> Unit {
    override suspend fun invoke(sessionStatus: ExpiryState) {
        // This branches on ordinal, so reordering or inserting ExpiryState constants changes
        // which dialog opens.
        when (sessionStatus.ordinal) {
            // Ordinal 6 passes (true, false, false).
            6 -> {
                viewModel.navigate(
                    NavEvent.NavigateTo(
                        R.id.global_to_verification_dialog,
                        VerificationAlertDialog.createArguments(true, false, false),
                        null,
                        false,
                    ),
                )
            }
            // Ordinal 7 passes all three flags as false.
            7 -> {
                viewModel.navigate(
                    NavEvent.NavigateTo(
                        R.id.global_to_verification_dialog,
                        VerificationAlertDialog.createArguments(false, false, false),
                        null,
                        false,
                    ),
                )
            }
            // Ordinal 8 sets the first two flags.
            8 -> {
                viewModel.navigate(
                    NavEvent.NavigateTo(
                        R.id.global_to_verification_dialog,
                        VerificationAlertDialog.createArguments(true, true, false),
                        null,
                        false,
                    ),
                )
            }
            // Ordinal 9 sets the first and third flags.
            9 -> {
                viewModel.navigate(
                    NavEvent.NavigateTo(
                        R.id.global_to_verification_dialog,
                        VerificationAlertDialog.createArguments(true, false, true),
                        null,
                        false,
                    ),
                )
            }
            else -> {
                // Every other ordinal, both below 6 and above 9, counts as verified.
                onVerified()
            }
        }
    }
}
