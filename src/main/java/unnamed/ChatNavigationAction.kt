/*
 * Maps any input to a navigation event for the chat screen, ignoring the input itself. chatId only
 * fills currentFragmentId and decides whether the current screen is cleared.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment

class ChatNavigationAction(
    private val chatId: Int?,
) : Mapper<NavEvent, Any?> {

    override fun map(input: Any?): NavEvent {
        // The chat arguments are built with nulls whatever chatId holds.
        val args = ChatFragment.newInstance(
            chatId = null,
            text = null,
            files = null,
        )
        return NavEvent.NavigateTo(
            destinationId = R.id.action_global_to_chatFragment,
            arguments = args,
            currentFragmentId = chatId,
            isClearCurrent = chatId != null,
        )
    }
}
