package unnamed

/**
 * Immutable record holding a note's id, type, value and opened flag, linked to a message through
 * messageUuid.
 */
data class SmsChatAiNoteDb(
    val id: Long,
    val type: String,
    val combined: Boolean,
    val value: String,
    val messageUuid: String,
    val isOpened: Boolean,
)
