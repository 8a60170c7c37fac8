/*
 * Runs a chain of three view-model checks on a recipient, then saves a pending message and opens
 * the chat screen. Each nested class captures the same contact, recipient, text, image source and
 * message, and passes its bound invoke to a check as the continuation. The order is
 * checkRecipient, then checkSubscription, then checkCredits, and finally SaveAndOpenChatCoroutine.
 * A later step runs only if the check before it calls the callback it was given. Changing the
 * order of the checks means changing which class builds which.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment

private class ProceedAsUsualCoroutine(
    private val viewModel: NewMessageViewModel,
    private val contact: UserPhoneNumber,
    private val text: String,
    private val source: String?,
    private val message: ChatMessage
) {

    suspend operator fun invoke(recipient: String) {
        // Check whitelist before proceeding
        NewMessageViewModel.logDebug("proceedAsUsual: checking recipient whitelist/phone number")
        // The recipient given here is stored in every later step, so those steps keep using it
        // whatever value the check passes back.
        viewModel.checkRecipient(recipient, CheckSubscriptionCoroutine(viewModel, contact, recipient, text, source, message)::invoke)
    }

    private class CheckSubscriptionCoroutine(
        private val viewModel: NewMessageViewModel,
        private val contact: UserPhoneNumber,
        private val recipient: String,
        private val text: String,
        private val source: String?,
        private val message: ChatMessage
    ) {
        // The value handed over by the recipient check is not needed here
        suspend operator fun invoke(number: String) {
            NewMessageViewModel.logDebug("proceedAsUsual: checking subscription")
            // checkSubscription gets only the continuation, so the state it needs is carried
            // inside the constructed CheckCreditsCoroutine.
            viewModel.checkSubscription(CheckCreditsCoroutine(viewModel, contact, recipient, text, source, message)::invoke)
        }

        private class CheckCreditsCoroutine(
            private val viewModel: NewMessageViewModel,
            private val contact: UserPhoneNumber,
            private val recipient: String,
            private val text: String,
            private val source: String?,
            private val message: ChatMessage
        ) {
            // The value handed over by the subscription check is not needed here
            suspend operator fun invoke(number: String) {
                NewMessageViewModel.logDebug("proceedAsUsual: checking credits before pending chat send")
                // Credits are checked for the pair of the sender's own number and the recipient.
                viewModel.checkCredits(contact.number, recipient, SaveAndOpenChatCoroutine(viewModel, contact, recipient, text, source, message)::invoke)
            }

            private class SaveAndOpenChatCoroutine(
                private val viewModel: NewMessageViewModel,
                private val contact: UserPhoneNumber,
                private val recipient: String,
                private val text: String,
                private val source: String?,
                private val message: ChatMessage
            ) {
                suspend operator fun invoke() {
                    val sender = contact.number
                    // prepareChatSend runs before the pending message is saved and before
                    // navigation starts.
                    viewModel.prepareChatSend()
                    NewMessageViewModel.logDebug("proceedAsUsual: saving pending message and navigating to chat sender=$sender, receiver=$recipient, hasText=${text.isNotBlank()}, hasImage=${source != null}, source=$message")
                    // The whole contact object is stored as the sender, but the chat arguments
                    // below get only its number string; a null source stores no image path.
                    viewModel.pendingMessages.save(
                        senderNumber = contact,
                        receiver = recipient,
                        text = text,
                        imagePath = source
                    )
                    // A null fragmentId gives from = null and turns off the destination check; for
                    // example, an id of 42 gives from = 42 with checkDestinationId = true.
                    val destinationId = viewModel.chatNavigation.fragmentId
                    viewModel.navigate(
                        NavEvent.NavigateTo(
                            actionId = R.id.action_global_to_chatFragment,
                            args = ChatFragment.newInstance(sender, recipient, message),
                            from = destinationId,
                            checkDestinationId = destinationId != null
                        )
                    )
                }
            }
        }
    }
}
