/*
 * Resends an outgoing message: finds the contact's session, runs the send as the credit check's
 * callback, then emits the last list index.
 */
package com.belrelix.second.phone.feature.message.ui.chat

class ResendMessageCoroutine(
    private val viewModel: ChatViewModel,
    private val message: ChatItem.MessageItem.OutgoingMessage,
) {
    suspend operator fun invoke() {
        // With no session for the contact, nothing is checked, sent or emitted.
        val session = viewModel.repository.findNumberByPhone(viewModel.args.contactId) ?: return
        val recipients = viewModel.recipientNumber

        viewModel.checkCreditBalance(viewModel.args.contactId, recipients, false) {
            ResendMessageSendCoroutine(viewModel, session, message)()
        }
        // Point at the last item of the list
        viewModel.alertEvents.emit(viewModel.contactsStateFlow.value.lastIndex)
    }
}
