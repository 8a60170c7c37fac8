/*
 * Coroutine body that loads a chat message by id and routes to a new-message screen prefilled with
 * that message's text.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

class ForwardMessageCoroutine(private val viewModel: ChatViewModel, private val messageId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing message or a null body ends the coroutine without navigating.
        val message = viewModel.repository.getMessage(messageId) ?: return
        val text = message.body ?: return
        viewModel.dispatchResult(viewModel.permissionChecker.toRoute(NewMessageData(6, text, null, false)))
    }
}
