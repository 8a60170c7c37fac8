/*
 * Gets non-empty lists from contactsStateFlow and messagesState, looks up the first messagesState
 * id in the former, and emits that index, or -1, to alertEvents.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

class ChatInitialLoader(
    val viewModel: ChatViewModel
) {

    suspend fun load() {
        val messages = viewModel.contactsStateFlow.awaitMatching { it.isNotEmpty() }
        val unread = viewModel.messagesState.awaitMatching {
            it.isNotEmpty()
        }
        val id = unread.firstOrNull()?.id ?: return
        val index = messages.indexOfFirst { it.id == id }
        viewModel.alertEvents.emit(index)
    }
}
