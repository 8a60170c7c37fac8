package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belrelix.second.phone.core.ui.dialog.CameraMessageImageAlertUi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The camera permission of the message screens, as CalendarPermissionBehaviour handles the calendar's:
 * the view model asks, the screen shows the rationale or the system request, and the answer is
 * written back as the permission state.
 */
interface CameraPermissionBehaviour {
    fun getSuggestionViewModel(): CameraPermissionsViewModel

    /** The system request for [Manifest.permission.CAMERA]; its answer goes to onCameraPermissionResult. */
    fun getImagePickLauncher(): ActivityResultLauncher<String>

    fun setupCameraData(fragment: BaseViewModelFragment<*>) {
        val viewModel = getSuggestionViewModel()
        fragment.collectState(viewModel)
        fragment.launchInViewLifecycle {
            launch {
                viewModel.requestedPermission.filterNotNull().collect { source ->
                    if (source is PermissionSource.Camera) {
                        // A rationale opens the alert that leads to the app's settings instead.
                        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            AlertMessageDialogFragment().apply {
                                arguments = bundleOf("AlertMessage" to CameraMessageImageAlertUi.CAMERA_ALERT)
                            }.show(fragment.parentFragmentManager, "AlertMessageDialog")
                        } else {
                            getImagePickLauncher().launch(Manifest.permission.CAMERA)
                        }
                    }
                    // Cleared after every request, so the same request can be made again.
                    viewModel.requestedPermissionMutable.value = null
                }
            }
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.permissionStateMutable.value = PermissionState.Granted
        }
    }

    fun onCameraPermissionResult(granted: Boolean) {
        getSuggestionViewModel().permissionStateMutable.value =
            if (granted) PermissionState.Granted else PermissionState.NoPermission
    }
}
