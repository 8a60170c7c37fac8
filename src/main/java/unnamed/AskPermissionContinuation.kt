package unnamed

class AskPermissionContinuation(private val viewModel: CameraPermissionsViewModel) {
    fun askPermission() {
        // Overwrites the current value with CameraSource, whatever it held before.
        viewModel.mutableError.update { PermissionSource.CameraSource }
    }
}
