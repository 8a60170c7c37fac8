/*
 * Deletes the conversation held in the view model's banner, setting the loading flag around the
 * repository call and sending any failure to showError.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DeleteConversationSuspendLambda(private val viewModel: MessageTabViewModel) : suspend (CoroutineScope) -> Unit {

    public final override suspend operator fun invoke(scope: CoroutineScope) {
        val loadingFlow = viewModel.loading
        // Waits for the first contact id; a null id or a missing banner ends the call before
        // loading is touched.
        val contactId = viewModel.messageSource.first() ?: return
        val pageUi = viewModel.banner ?: return

        loadingFlow.value = true
        // Only conversation rows can be deleted; any other banner just clears the loading flag.
        if (pageUi is ConversationListItem.ConversationItem) {
            val outdatedMessagesDeleted =
                viewModel.messageRepository.deleteConversation(
                    ConversationKey(contactId, pageUi.contactPhone)
                )

            loadingFlow.value = false
            // The banner is cleared before the result is checked, so it is cleared on failure as
            // well.
            viewModel.banner = null
            outdatedMessagesDeleted.fold(
                onSuccess = {},
                onFailure = viewModel::showError
            )
        } else {
            loadingFlow.value = false
        }
    }
}
