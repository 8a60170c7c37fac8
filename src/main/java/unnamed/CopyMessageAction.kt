package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the message with [messageId] and, if it has text, emits that text to the copy events of [viewModel].
 */
fun CopyMessageAction(viewModel: ChatViewModel, messageId: Long): suspend CoroutineScope.() -> Unit = res@ {
    // A missing message, or a message without text, ends the action without emitting anything.
    val message = viewModel.repository.getMessage(messageId) ?: return@res
    val text = message.text ?: return@res
    viewModel.copiedText.emit(text)
}
