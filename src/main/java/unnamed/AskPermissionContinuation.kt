package unnamed

import kotlinx.coroutines.flow.update

class AskPermissionContinuation(private val viewModel: CameraPermissionsViewModel) {
    fun askPermission() {
        // Overwrites the current value with Camera, whatever it held before.
        viewModel.requestedPermissionMutable.update { PermissionSource.Camera }
    }
}
