/*
 * Fills the recipient input with the new-message data's recipient, if present, as raw input.
 */
package unnamed

class NewMessageInitializer(
    private val viewModel: NewMessageViewModel,
) {
    operator fun invoke() {
        val recipient = viewModel.newMessageData?.recipient
        if (recipient != null) viewModel.recipientInput.tryEmit(SearchInput.RawInput(recipient))
        else Unit
    }
}
