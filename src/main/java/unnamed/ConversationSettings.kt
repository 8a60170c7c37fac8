/*
 * Holds one conversation's id, both parties and its current status.
 */
package unnamed

data class ConversationSettings(
    val id: Long,
    val sender: String,
    val receiver: String,
    val status: ConversationStatus,
)
