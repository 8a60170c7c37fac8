package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.permission.microphone.MicrophonePermissionFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The microphone permission as the screens that record or call see it: each screen reports what
 * the system says, and the microphone permission screen reports the user's answer.
 */
class PermissionViewModel : BaseViewModel() {

    private val mutablePermissionState = MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    val permissionState: StateFlow<PermissionState> = mutablePermissionState.asStateFlow()

    /** A request for the screen to ask for the microphone; the screen clears it once handled. */
    val permissionRequestState = MutableStateFlow<MicrophonePermissionRequest?>(null)
    val permissionRequest: StateFlow<MicrophonePermissionRequest?> = permissionRequestState.asStateFlow()

    /** What the system says about the microphone, as a screen checks it. */
    fun onPermissionChecked(granted: Boolean) = setPermissionGranted(granted)

    /** The screen needs the microphone: it shows the system prompt or the app's settings. */
    fun onPermissionRequired() {
        permissionRequestState.value = MicrophonePermissionRequest.MicrophoneSource
    }

    fun setPermissionGranted(hasRecordAudioPermission: Boolean) {
        mutablePermissionState.value =
            if (hasRecordAudioPermission) PermissionState.Granted else PermissionState.NoPermission
    }

    /** The start of the main screen asks for the microphone: its screen opens unless it is granted. */
    fun requestAllPermissions() {
        if (permissionState.value != PermissionState.Granted) {
            navigate(
                NavEvent.NavigateTo(
                    R.id.microphonePermissionFragment,
                    bundleOf(MicrophonePermissionFragment.ARG_PERMISSION_ORIGIN to PermissionEvent.FROM.IN_APP),
                )
            )
        }
    }

    /** The user's answer on the permission screen: once granted, the screen is left. */
    fun processPermissionResult(isGranted: Boolean) {
        setPermissionGranted(isGranted)
        if (isGranted) {
            navigateBack()
        }
    }

    /** What the system says about the microphone (the contact details screen's name). */
    fun updateEnabledState(granted: Boolean) = setPermissionGranted(granted)

    /** An action needs the microphone first (the contact details screen's name). */
    fun requestForAction() = onPermissionRequired()

    fun logAnalyticsOnScreenLaunched(origin: PermissionEvent.FROM) {
        analytics.trackEvent(PermissionEvent.PermissionScreen(PermissionEvent.PERMISSION.MICROPHONE, origin))
    }
}
