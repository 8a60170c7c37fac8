/*
 * Clears the photo by reading the current UI state and writing back a copy whose image is NoImage.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.first

internal suspend fun PhotoMessageViewModel.removePhotoCoroutine2() {
        val draft = uiState.first()
            mutableUiState.value = draft.copy(
                image = ImageUi.NoImage
            )
    }
