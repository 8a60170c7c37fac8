/*
 * Reads the phone number from the view model's args, fetches its chat info from the call
 * repository and emits that to the collector.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.chatInfo(
    chatViewModel: ChatViewModel,
) {
    val phoneNumber = chatViewModel.args.phoneNumber
    val chatInfo = chatViewModel.callRepository.getChatInfo(phoneNumber)
    emit(chatInfo)
}
