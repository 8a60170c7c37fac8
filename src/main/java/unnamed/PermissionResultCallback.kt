package unnamed

import androidx.activity.result.ActivityResultCallback

/** Hands the system's answer to the camera permission request back to the screen. */
class PermissionResultCallback(private val behaviour: CameraPermissionBehaviour) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        behaviour.onCameraPermissionResult(result)
    }
}
