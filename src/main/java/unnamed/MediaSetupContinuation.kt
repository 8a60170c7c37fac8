package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.core.ui.dialog.MediaMessageImageAlertUi
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The media permission of the image preview (its setupMediaData): each request the view model
 * makes is answered by the rationale alert when the system asks for one, else by the system
 * request; a permission already held lets the pending download run at once.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MediaSetupContinuation(
    fragment: ImagePreviewFragment,
    hostFragment: ImagePreviewFragment,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    launch {
        fragment.viewModel.permissionState.filterNotNull().collect { status ->
            if (status is PermissionStatus.NotGranted) {
                val permission = MediaPermissions.mediaPermission
                when {
                    hostFragment.requireContext().hasPermission(permission) ->
                        fragment.onMediaPermissionResult(true)
                    hostFragment.shouldShowRequestPermissionRationale(permission) -> {
                        val dialog = AlertMessageDialogFragment()
                        dialog.arguments = bundleOf("AlertMessage" to MediaMessageImageAlertUi.MEDIA_ALERT)
                        dialog.show(hostFragment.parentFragmentManager, "AlertMessageDialog")
                    }
                    else -> fragment.permissionLauncher.launch(permission)
                }
            }
            // Cleared after every request, so the same request can be made again.
            fragment.viewModel.permissionRequest.value = null
        }
    }
}

/**
 * The answer to the media permission: it is written to the shared permission state, and a granted
 * permission starts the download the user asked for.
 */
fun ImagePreviewFragment.onMediaPermissionResult(granted: Boolean) {
    sharedViewModel.permissionState.value = if (granted) PermissionState.Granted else PermissionState.NoPermission
    if (granted) viewModel.startPendingDownload()
}

/** The media permission's settings alert was confirmed: the app's settings open. */
class MediaAlertCallback(private val fragment: ImagePreviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigateToSettings()
    }
}

