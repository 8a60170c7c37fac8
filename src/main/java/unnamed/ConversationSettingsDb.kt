package unnamed

/**
 * The AI-notes state of one conversation (sender and receiver numbers) as the
 * ConversationSettingsDb table stores it; an id of 0 lets the table assign one.
 */
data class ConversationSettingsDb(
    val id: Long = 0,
    val sender: String,
    val receiver: String,
    val aiNotesStatus: AiNotesStatus
) {
    enum class AiNotesStatus {
        READY,
        PENDING,
        NO_RESULT
    }
}
