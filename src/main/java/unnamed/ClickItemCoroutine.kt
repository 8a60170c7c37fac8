/*
 * Handles a click on a conversation list item. A conversation opens its chat with the first key
 * from the view model's message source. The free-number banner starts a verification check that
 * then navigates to the number tab, and an ad banner does nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import unnamed.BaseViewModel.Companion.navigateWithDefaults

class ClickItemCoroutine(
    private val clickedItem: ConversationListItem,
    private val viewModel: MessageTabViewModel
) {

    suspend operator fun invoke() {
        when (clickedItem) {
            is ConversationListItem.ConversationItem -> {
                // firstOrNull waits for the first value; if the flow ends empty, there is no
                // navigation.
                val primaryKey = viewModel.messageSource.firstOrNull() ?: return
                val contactPhone = clickedItem.contactPhone
                val args = ChatFragment.newInstance(primaryKey, contactPhone, ChatOrigin.HISTORY)

                viewModel.navigateWithDefaults(R.id.action_mainFragment_to_chatFragment, args)
            }
            ConversationListItem.FreeNumberBannerItem -> {
                val nextAction = NavigateToNumberTabAction(viewModel, 1)
                // Launched in viewModelScope, so invoke returns without waiting for the
                // verification check.
                viewModel.viewModelScope.launch {
                    CheckVerificationContinuation(
                        activateNumberEvent = viewModel,
                        nextAction = nextAction
                    ).invoke()
                }
            }
            ConversationListItem.AdBannerItem -> {
            }
        }
    }
}

/** The flow's first value, waited for. */
private suspend fun <T> Flow<T>.awaitFirstValue(): T = first()
