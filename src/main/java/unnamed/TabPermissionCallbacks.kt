package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.flow.filterNotNull

/**
 * A tab that asks for the microphone: what its permission view model asks for (the system prompt,
 * or the app's settings once the prompt was refused) is run through the tab's launcher, and the
 * view model's screens open from the tab.
 */
interface RecordAudioPermissionBehavior : PermissionLauncherHost {
    fun initRecordAudioPermission(fragment: BaseViewModelFragment<*>) {
        fragment.collectState(permissionViewModel)
        fragment.launchInViewLifecycle {
            permissionViewModel.permissionRequest.filterNotNull().collect { request ->
                if (request is MicrophonePermissionRequest.MicrophoneSource) {
                    if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        permissionViewModel.navigateToSettings()
                    } else {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
                // Cleared once handled, so the same request is not run twice.
                permissionViewModel.permissionRequestState.value = null
            }
        }
    }
}

/** The system's answer about notifications, asked for by the tab's notifications launcher. */
class SecondPermissionResultCallback(
    private val behavior: NotificationsPermissionBehavior,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        behavior.setNotificationsEnabled(result)
    }
}
