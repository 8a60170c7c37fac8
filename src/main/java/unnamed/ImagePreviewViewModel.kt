package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewArgs
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewViewModel(
    val args: ImagePreviewArgs,
    val navigator: FileResolver,
    val resolver: ContentBridge
) : BaseViewModel() {
    /**
     * Default settings keep no replay, so events emitted with no collector are lost.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()
    val imagePath: MutableStateFlow<ImageUi.ImagePath> =
        MutableStateFlow(ImageUi.ImagePath(args.imagePath))
    /**
     * Content starts hidden unless share options are shown.
     */
    val hideContent: MutableStateFlow<Boolean> = MutableStateFlow(!args.showShareOptions)
    var hasLoaded = false

    /** A download waits for the media permission: the screen asks for it (MediaSetupContinuation). */
    val permissionRequest = MutableStateFlow<PermissionStatus?>(null)
    val permissionState: StateFlow<PermissionStatus?> get() = permissionRequest

    /** Download asks for the media permission first; the download runs once it is held. */
    fun saveImageToGallery() {
        hasLoaded = true
        permissionRequest.value = PermissionStatus.NotGranted
    }

    /** Runs the download the user asked for, once. */
    fun startPendingDownload() {
        if (!hasLoaded) return
        hasLoaded = false
        viewModelScope.launch { imagePreviewDownload() }
    }

    /**
     * Copies the image into the gallery (a remote image is fetched into a cache file first); each
     * saved image is reported on [events].
     */
    suspend fun imagePreviewDownload() {
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val file = imageFile()
                resolver.resolveValue(file.path)
            }.onFailure { Log.w("ImagePreviewViewModel", "Image could not be saved", it) }.getOrNull()
        }
        if ((saved as? Result<*>)?.isSuccess == true) {
            events.emit(Unit)
        }
    }

    /** The image as a file: a local path as it is, a web address fetched into the cache. */
    fun imageFile(): File {
        val path = args.imagePath
        if (!path.startsWith("http://") && !path.startsWith("https://")) return File(path)
        val file = navigator.getFile(Uri.parse(path).lastPathSegment ?: "image.jpg")
        try {
            URL(path).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
        return file
    }
}

/** A request for the media permission: the screen still has to ask for it. */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data object NotGranted : PermissionStatus
}
