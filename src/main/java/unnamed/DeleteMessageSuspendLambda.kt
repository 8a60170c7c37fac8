/*
 * Deletes the chat's last message through the repository, raising the sending flag around the call
 * and showing an error when it fails.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteMessageSuspendLambda(
    private val chatViewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.deleteMessageSuspend(chatViewModel)
    }

    suspend fun CoroutineScope.deleteMessageSuspend(chatViewModel: ChatViewModel) {

        // Nothing happens when there is no last message id.
        val messageId = chatViewModel.lastMessageId ?: return
        chatViewModel.sendingFlag.value = true
        val result = chatViewModel.repository.deleteMessage(messageId)
        // The flag is lowered before the result is inspected, so it clears for both a success and
        // a failure result.
        chatViewModel.sendingFlag.value = false
        result.onFailure { throwable ->
            chatViewModel.showError(throwable)
        }
    }

}
