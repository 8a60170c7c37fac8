package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the chat off the main thread, then refreshes the banner.
class DeleteChatContinuation(
    private val viewModel: MessageTabViewModel
) {
    @Suppress("Detekt")
    suspend operator fun invoke(event: Any?) {
        // Any other event is ignored.
        if (event == MessageTabEvent.DELETE_CHAT) {
            withContext(Dispatchers.IO) { DeleteConversationSuspendLambda(viewModel).invoke(this) }
            // Runs only after the IO deletion finishes, back on the caller's dispatcher.
            viewModel.bannerRepository.refresh()
        }
    }
}
