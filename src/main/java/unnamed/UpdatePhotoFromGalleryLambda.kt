package unnamed

import android.net.Uri
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.first

// Replaces the photo in the current state with the image picked from the gallery
suspend fun AddEditContactViewModel.applyGalleryPhoto(uri: Uri) {
    // When the first state is null, a default ContactFormState receives the photo.
    uiStateFlow.emit(
        (uiStateFlow.first() ?: ContactDataUi()).copy(photoImage = ImageUi.ImagePath(uri.toString()))
    )
}
