package unnamed


class ClearMessageDataCoroutine(
    private val viewModel: PhotoMessageViewModel
) {

    suspend operator fun invoke() {
        // Resets the draft state by emitting an empty MessageDraft.
        viewModel.mutableUiState.emit(MessageDraft())
    }
}
