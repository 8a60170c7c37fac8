/*
 * Emits the index pair fromIndex to toIndex on the chat view model's sendEvents flow.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

class UpdateReadMessagesLambda(
    private val viewModel: ChatViewModel,
    private val fromIndex: Int,
    private val toIndex: Int
) {

    suspend fun invoke() = viewModel.sendEvents.emit(fromIndex to toIndex)
}
