package unnamed

class NewMessageInitializer(
    private val viewModel: NewMessageViewModel,
) {
    operator fun invoke() {
        val recipient = viewModel.messageData?.recipient
        // Without a recipient, the search input is left untouched.
        if (recipient != null) viewModel.searchInput.send(SearchInput.RawInput(recipient))
        else Unit
    }
}
