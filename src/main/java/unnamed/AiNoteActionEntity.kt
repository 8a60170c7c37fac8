package unnamed

/**
 * One action of a stored AI note: a row of SmsChatAiNoteActionDb, tied to its note by noteId.
 */
data class AiNoteActionEntity(
    val id: Long,
    val type: String,
    val label: String,
    val value: String,
    val text: String,
    val noteId: Long,
    val calendarEventId: Long?,
)
