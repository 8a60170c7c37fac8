package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A screen that asks for the microphone: the permission view model it reports to, and the launcher
 * of the system prompt.
 */
interface PermissionLauncherHost {
    val permissionViewModel: PermissionViewModel
    val permissionLauncher: ActivityResultLauncher<String>
}

/** The system prompt's answer goes to the host's permission view model. */
fun PermissionResultCallback(host: PermissionLauncherHost): ActivityResultCallback<Boolean> =
    ActivityResultCallback { granted -> host.permissionViewModel.onPermissionChecked(granted) }

/** What a screen's permission view model asks it to do. */
sealed interface MicrophonePermissionRequest {
    /** Ask for the microphone: the system prompt, or the app's settings when it was refused before. */
    data object MicrophoneSource : MicrophonePermissionRequest
}

/** Runs the incoming call screen's microphone requests for as long as its lifecycle scope lives. */
class MicrophoneSetupAction(
    private val activity: IncomingCallActivity,
    private val otherActivity: IncomingCallActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MicrophonePermissionBehavior(scope, activity, otherActivity).setupMicrophoneData()
    }
}

/** The screen's caller photo: the plain user circle while it loads and when there is none. */
/** The call screen's caller photo, loaded as the incoming call screen's ([CallerImageOptions]). */
fun ImageConfigContext.avatarLoadingListener() = CallerImageOptions().invoke(this)

class CallerImageOptions : (ImageConfigContext) -> Unit {
    override fun invoke(config: ImageConfigContext) {
        config.imagePlaceholder = UiResources.userCircleIcon.resId
    }
}
