/*
 * Asks draft storage to reload a message's image, and does nothing without an attachment or URL.
 */
package com.belrelix.second.phone.feature.message.ui.chat

suspend fun ReloadImageContinuation(
    message: ChatItem.MessageItem,
    viewModel: ChatViewModel
) {
    message.attachment?.url?.let { url ->
        viewModel.draftStorage.reloadImage(message.id, url)
    }
}
