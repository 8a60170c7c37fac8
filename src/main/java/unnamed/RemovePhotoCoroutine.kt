/*
 * Re-emits the current contact UI state, or a default ContactDataUi when it is null, with its
 * photo set to NoImage.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.first

class RemovePhotoCoroutine(private val viewModel: AddEditContactViewModel) {
    suspend fun run() = viewModel.run {
        uiStateFlow.emit(
            (uiStateFlow.first() ?: ContactDataUi()).copy(
                photoImage = ImageUi.NoImage
            )
        )
    }
}
