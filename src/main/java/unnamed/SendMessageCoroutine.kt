package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

/**
 * A coroutine-based helper for sending messages through ChatViewModel.
 * Dispatches navigation to compose the message when called.
 */
class SendMessageCoroutine(
    private val viewModel: ChatViewModel,
    private val text: String
) {
    suspend fun run() {
        // Navigates to a new message carrying the text. The other NewMessageData arguments are
        // fixed constants.
        viewModel.navigate(
            viewModel.navigationState.newMessage(
                NewMessageData(2, "", text, false)
            )
        )
    }
}
