/*
 * Copies the current draft from areasFlow with the trimmed message text, or an empty string for
 * null, and publishes it to messageFlow.
 */
package unnamed

import kotlinx.coroutines.flow.first

class UpdateMessageLambda(
    private val messageInputViewModel: PhotoMessageViewModel,
    private val messageText: CharSequence?
) {
    suspend fun invoke() {
        val value = messageInputViewModel.areasFlow.first() as MessageDraft
        val text: String = messageText?.trim()?.toString() ?: ""
        val updated = value.copy(text = text)
        messageInputViewModel.messageFlow.value = updated
    }
}
