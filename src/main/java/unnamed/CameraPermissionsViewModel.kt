package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The camera permission of the message screens (CameraPermissionBehaviour): its state and the pending request. */
class CameraPermissionsViewModel : BaseViewModel() {
    val permissionStateMutable = MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    val permissionState: StateFlow<PermissionState> = permissionStateMutable.asStateFlow()

    /** The state under the name the image source result reads it by. */
    val cameraPermission: StateHolder<PermissionState> = object : StateHolder<PermissionState> {
        override val state: StateFlow<PermissionState> = permissionState
    }

    val requestedPermissionMutable = MutableStateFlow<PermissionSource?>(null)
    val requestedPermission: StateFlow<PermissionSource?> = requestedPermissionMutable.asStateFlow()

    /** Asks the screen for the camera permission (CameraPermissionBehaviour carries it out). */
    fun requestPermission() {
        AskPermissionContinuation(this).askPermission()
    }

    /** The settings alert of a refused camera permission was confirmed: the app's settings open. */
    fun onCameraAlertConfirmed() {
        navigateToSettings()
    }
}
