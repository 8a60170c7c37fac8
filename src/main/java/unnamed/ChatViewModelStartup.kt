/*
 * Takes a position from the pair's second value and updates draftStorage with messagesState's
 * list, either whole or only the messages after the item at that position. It then launches
 * requestReviewCoroutine in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlinx.coroutines.launch

class ChatViewModelStartup(val viewModel: ChatViewModel){
    suspend operator fun invoke(pair: Pair<Any,Any>){

        val position = (pair.second as Number).toInt()

        val messages = viewModel.messagesState.value
        val draftStorage = viewModel.draftStorage

        when {
            // With no messages, storage is not updated and no review coroutine is launched.
            messages.isEmpty() -> {}
            else -> {
                // getOrNull gives null for an out-of-range position.
                val item = viewModel.contactsStateFlow.value.getOrNull(position)
                when (item) {
                    is ChatItem.MessageItem.OutgoingMessage -> draftStorage.update(messages)
                    else -> {
                        // When no id matches, indexOfFirst gives -1, so index becomes 0 and the
                        // whole list is kept; a match at index 2 drops the first 3 messages.
                        val index = messages.indexOfFirst {
                            it.id == item?.id
                        } + 1

                        draftStorage.update(
                            messages.drop(
                                index
                            )
                        )
                    }
                }

                viewModel.viewModelScope.launch{
                    requestReviewCoroutine(viewModel)
                }
            }
        }
    }
}
