package unnamed

import com.belrelix.second.phone.feature.message.ui.PhotoMessageViewModel

class ClearMessageDataCoroutine(
    private val viewModel: PhotoMessageViewModel
) {

    suspend operator fun invoke() {
        // Resets the draft state by emitting a new MessageDraft(0).
        viewModel.draftState.emit(MessageDraft(0))
    }
}
