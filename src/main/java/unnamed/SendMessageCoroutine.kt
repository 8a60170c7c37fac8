package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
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
        // Opens a new message to the number in the text (an AI note's number), with an empty body.
        viewModel.navigate(
            NavEvent.NavigateTo(
                R.id.newMessageFragment,
                bundleOf("ARGS_MESSAGE" to NewMessageData("", false, text)),
                null,
                false
            )
        )
    }
}
