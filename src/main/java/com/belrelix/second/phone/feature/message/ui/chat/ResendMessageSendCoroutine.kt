/*
 * Resends the message by its uuid through draft storage over the given session, passing any
 * failure to the view model's error display.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import unnamed.Session

class ResendMessageSendCoroutine(
    private val viewModel: ChatViewModel,
    private val session: Session,
    private val message: ChatItem.MessageItem.OutgoingMessage,
) {
    suspend operator fun invoke() {
        viewModel.draftStorage.resendMessage(session, message.uuid).onFailure { exc -> viewModel.showError(exc) }
    }
}
