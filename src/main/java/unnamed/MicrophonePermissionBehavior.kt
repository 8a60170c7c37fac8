/*
 * Watches microphone permission requests from the activity's view model and acts on each one. For
 * a microphone request it either opens this app's system settings page when a rationale should be
 * shown, or asks for RECORD_AUDIO through the activity's launcher. After every non-null request,
 * handled or not, it writes null to the request state.
 */
package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MicrophonePermissionBehavior(
    private val scope: CoroutineScope,
    private val activity: IncomingCallActivity,
    private val otherActivity: IncomingCallActivity,
) {

    /**
     * Each call launches one more collector in scope, so calling it twice would handle every
     * request twice.
     */
    fun setupMicrophoneData() {
        // Observe microphone permission requests and handle them
        scope.launch {
            activity.permissionViewModel.permissionRequest.filterNotNull()
                .collect {
                    when (it) {
                        is MicrophonePermissionRequest.MicrophoneSource -> {
                            // When the rationale should be shown, the user is sent to the app
                            // details screen instead of the permission dialog.
                            if (otherActivity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                                // The package URI points the settings screen at this app, and the
                                // new-task flag is added to the intent before it is started.
                                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(
                                        Uri.fromParts("package", otherActivity.packageName, null)
                                    )
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .let { intent ->
                                        try {
                                            // A missing settings activity is only logged, so the
                                            // collector keeps running for later requests.
                                            otherActivity.startActivity(intent)
                                        } catch (e: ActivityNotFoundException) {
                                            AppLogger.instance.warnException(e, "Activity.navigate: ${intent.action}")
                                        }
                                    }
                            } else {
                                // The no-rationale case goes through the activity's launcher.
                                activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        }
                        else -> Unit
                    }

                    // Runs for every collected request, including the else branch, after any
                    // settings or launcher step above.
                    activity.permissionViewModel.permissionRequestState.value = null
                }
        }
    }
}
