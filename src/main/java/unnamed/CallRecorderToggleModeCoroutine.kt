/*
 * Handles the call recorder mode toggle: enabling starts a check or shows an info alert, and
 * disabling clears the onboarding flag.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.callrecorder.ui.CallRecordingModeAlertMessageUi
import kotlinx.coroutines.launch

private suspend fun CallRecorderViewModel.toggleRecorderMode(isChecked: Boolean) {
    val newValue = !isChecked
    if (newValue) {
        val isAlreadyHasSettings = navigator.fetchSettings()

        if (!isAlreadyHasSettings) {
            // Without settings, the check runs with a callback that launches onRecorderModeChecked
            // again, this time with no callback.
            val onVerified: () -> Unit = {
                viewModelScope.launch { onRecorderModeChecked() }
            }
            viewModelScope.launch { onRecorderModeChecked(onVerified) }
            return
        }

        showAlert(CallRecordingModeAlertMessageUi.infoAlert)
    } else {
        onOnboardingFlagChanged(false)
    }
}
