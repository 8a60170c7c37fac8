package com.belrelix.second.phone.feature.message.ui.chat

class ResendMessageSendCoroutine(
    private val viewModel: ChatViewModel,
    private val session: Session,
    private val message: ChatItem.MessageItem.OutgoingMessage,
) {
    suspend operator fun invoke() {
        // A failed send goes to showError instead of being thrown to the caller.
        viewModel.draftStorage.send(session, message.uuid).onFailure { exc -> viewModel.showError(exc) }
    }
}
