/*
 * Routes an ExpiryState, handed in through viewModel.remoteConfig.runInTransaction, either to the
 * verification dialog with three flags or, for any other state, straight to the onVerified
 * callback.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

class CheckVerificationContinuation(val viewModel: UserNumbersViewModel, val onVerified: () -> Unit) {
    suspend fun run() {
        viewModel.remoteConfig.runInTransaction(ShowVerificationDialogContinuation(viewModel, onVerified)::invoke)
    }

    class ShowVerificationDialogContinuation(val viewModel: UserNumbersViewModel, val onVerified: () -> Unit) {
        /**
         * ACTION_FIND_SPAM and ACTION_CONNECT_WITHOUT_SHIELD differ only in connect; the other two
         * cases keep connect true and set exactly one upgrade flag each, so no case sets both
         * upgrade flags.
         */
        fun invoke(action: ExpiryState) = when (action) {
            ExpiryState.ACTION_FIND_SPAM -> {
                navigate(connect = true, shieldUpgrade = false, verificationUpgrade = false)
            }
            ExpiryState.ACTION_CONNECT_WITHOUT_SHIELD -> {
                navigate(connect = false, shieldUpgrade = false, verificationUpgrade = false)
            }
            ExpiryState.ACTION_CONNECT_WITHOUT_VERIFIER -> {
                navigate(connect = true, shieldUpgrade = true, verificationUpgrade = false)
            }
            ExpiryState.ACTION_CONNECT_FAIL -> {
                navigate(connect = true, shieldUpgrade = false, verificationUpgrade = true)
            }
            else -> onVerified()
        }

        private fun navigate(connect: Boolean, shieldUpgrade: Boolean, verificationUpgrade: Boolean) {
            val bundle = VerificationAlertDialog.createArguments(connect, shieldUpgrade, verificationUpgrade)
            // Every case uses the same navigation target and passes null and false unchanged; only
            // the flag bundle varies.
            viewModel.navigate(NavEvent.NavigateTo(R.id.global_to_verification_dialog, bundle, null, false))
        }
    }
}
