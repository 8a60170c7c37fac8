/*
 * Normalizes chatNumber, resolves it through numberResolver with false, and stores the result's
 * string form back.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

private suspend fun ChatViewModel.refreshChatNumber() {
    chatNumber = numberResolver.resolve(normalizeNumber(chatNumber), false).toString()
}
