/*
 * Toggles do-not-disturb mode. An enabled mode is turned off directly. When enabling, an
 * unverified user is sent through the status handler to ToggleModeAlertCoroutine. A verified user
 * gets only the enable alert, and the mode itself is not updated here.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.ui.DoNotDisturbEnableModeAlertMessageUi

class OnToggleModeCoroutine(
    private val isModeEnabled: Boolean,
    private val viewModel: DoNotDisturbViewModel,
) {

    suspend operator fun invoke() {
        if (isModeEnabled) {
            viewModel.updateMode(false)
        } else {
            val isVerified = viewModel.verificationChecker.isVerified()
            if (!isVerified) {
                viewModel.statusHandler.runInTransaction(ToggleModeAlertCoroutine(viewModel)::invoke)
            } else {
                viewModel.showEnableModeAlert(DoNotDisturbEnableModeAlertMessageUi.enabledAlert)
            }
        }
    }
}
