package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The message being written on a message screen (BaseContactsFragment): its text and its photo, taken
 * with the camera once the camera permission is granted, or picked from the gallery.
 */
class PhotoMessageViewModel(private val fileResolver: FileResolver) : BaseViewModel() {

    val mutableUiState = MutableStateFlow(MessageDraft())
    val uiState: StateFlow<MessageDraft> = mutableUiState.asStateFlow()

    /** The draft under the names the screen and its collectors read it by. */
    val messageDraft: Flow<MessageDraft> get() = uiState
    val draftState: StateHolder<MessageDraft> = object : StateHolder<MessageDraft> {
        override val state: StateFlow<MessageDraft> = uiState
    }

    private val photoUris = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

    /** Each Uri the camera is to write a new photo to; the screen launches the camera with it. */
    val photoUri: Flow<Uri> get() = photoUris

    private var pendingPhotoUri: Uri? = null

    /** Set while the camera waits for its permission; the photo is taken once it is granted. */
    var openCameraAfterPermission = false

    var pendingPermissionRequest: Boolean
        get() = openCameraAfterPermission
        set(value) { openCameraAfterPermission = value }

    /** Takes a photo: a new file for it, handed to the camera. */
    fun onAllRequiredPermissionsGranted() {
        viewModelScope.launch { requestPhoto() }
    }

    suspend fun requestPhoto() {
        val uri = fileResolver.getUri() ?: return
        pendingPhotoUri = uri
        photoUris.emit(uri)
    }

    /** The camera's answer: on success its photo becomes the draft's. */
    fun onPhotoTaken(success: Boolean) {
        val uri = pendingPhotoUri ?: return
        pendingPhotoUri = null
        if (success) onImagePicked(uri)
    }

    /** A photo from the gallery (or the camera); null when nothing was picked. */
    fun onImagePicked(uri: Uri?) {
        if (uri == null) return
        mutableUiState.update { it.copy(image = ImageUi.ImagePath(uri.toString())) }
    }

    /** The draft under the names the first commit's UpdateMessageLambda reads and writes it by. */
    val areasFlow: StateFlow<MessageDraft> get() = uiState
    val messageFlow: MutableStateFlow<MessageDraft> get() = mutableUiState

    fun onUpdateMessage(message: CharSequence) {
        viewModelScope.launch { UpdateMessageLambda(this@PhotoMessageViewModel, message).invoke() }
    }

    fun onRemovePhoto() {
        viewModelScope.launch { removePhotoCoroutine2() }
    }
}

/** The photo view model under the name BaseContactsFragment asks for. */
typealias MessageInputViewModel = PhotoMessageViewModel

/** The photo button's action: opens the photo source sheet (DispatchRunnable3, kind 0). */
typealias AddImageAction = DispatchRunnable3
