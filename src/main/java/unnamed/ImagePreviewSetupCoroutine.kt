/*
 * Connects an image preview screen to its view models and lets the user share the image with
 * another app. setupData starts four collectors in the given scope, so they stop when that scope
 * is cancelled. The image path is loaded into the photo view with Glide. The hideContent flag
 * makes the name and the download button invisible; as INVISIBLE, they keep their place in the
 * layout.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

private fun ImagePreviewFragment.setupData(scope: CoroutineScope) {
    viewModel.imagePath.onEach { imagePath ->
        ImageBinder.bind(binding.ivPhoto, imagePath)
    }.launchIn(scope)

    viewModel.hideContent.onEach { hide ->
        binding.tvName.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.btnDownload.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }.launchIn(scope)

    // Every event shows the same saved-to-gallery toast, and the event's value is never read.
    viewModel.events.onEach {
        Toast.makeText(requireContext(), R.string.toast_image_saved_to_gallery, Toast.LENGTH_SHORT).show()
    }.launchIn(scope)

    sharedViewModel.permissionState
        .onEach { permissionState ->
            when (permissionState) {
                PermissionState.Granted -> with(viewModel) {
                    // hasLoaded is cleared before the launch, so a second Granted value that
                    // arrives during the download does not start another one. The download runs in
                    // viewModelScope, so it outlives the fragment's scope.
                    if (hasLoaded) {
                        hasLoaded = false
                        viewModelScope.launch {
                            imagePreviewDownload()
                        }
                    }
                }

                PermissionState.NoPermission -> viewModel.hasLoaded = false
            }
        }.launchIn(scope)
}

/** Shows the image and its state, and starts a download once the permission is granted. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ImagePreviewSetupCoroutine(
    fragment: ImagePreviewFragment,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    fragment.setupData(this)
}

/** Loads an image of the app into an image view. */
object ImageBinder {
    fun bind(view: android.widget.ImageView, image: ImageUi.ImagePath) {
        com.bumptech.glide.Glide.with(view).load(image.url).into(view)
    }
}

/** Shares the previewed image with another app. */
class ShareClickListener(private val fragment: ImagePreviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val path = fragment.viewModel.args.imagePath
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
        // Web addresses are shared as plain text, and any other path is treated as a local file
        // and shared as an image stream.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            intent.type = "text/plain"
            intent.putExtra(android.content.Intent.EXTRA_TEXT, path)
        } else {
            val file = java.io.File(path)
            // The navigator's URI for the file name is preferred, and a file URI is used when it
            // returns null.
            val uri = fragment.viewModel.navigator.getUri(file.name) ?: android.net.Uri.fromFile(file)
            intent.type = "image/*"
            intent.putExtra(android.content.Intent.EXTRA_STREAM, uri)
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // When no app can handle the chooser, the error is only logged.
        try {
            fragment.startActivity(android.content.Intent.createChooser(intent, null))
        } catch (e: android.content.ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
