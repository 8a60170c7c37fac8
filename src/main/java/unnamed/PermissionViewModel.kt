package unnamed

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

    fun setPermissionGranted(hasRecordAudioPermission: Boolean) {
        mutablePermissionState.value =
            if (hasRecordAudioPermission) PermissionState.Granted else PermissionState.NoPermission
    }

    /** The user's answer on the permission screen: once granted, the screen is left. */
    fun processPermissionResult(isGranted: Boolean) {
        setPermissionGranted(isGranted)
        if (isGranted) {
            navigateBack()
        }
    }

    fun logAnalyticsOnScreenLaunched(origin: PermissionEvent.FROM) {
        analytics.trackEvent(PermissionEvent.PermissionScreen(PermissionEvent.PERMISSION.MICROPHONE, origin))
    }
}
