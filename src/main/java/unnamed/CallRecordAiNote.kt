package unnamed

/**
 * An AI note of a call recording's transcription: a row of CallRecordAiNoteDb, tied to its
 * recording by recordId. Its actions are CallRecordAiNoteActionDb rows.
 */
data class CallRecordAiNote(
    val id: Long,
    val type: String,
    val combined: Boolean,
    val value: String,
    val recordId: Long
)
