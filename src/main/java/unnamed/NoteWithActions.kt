package unnamed

/**
 * Pairs one note with its actions; the list may be empty.
 */
data class CallRecordAiNoteWithDataDb(
    val note: CallRecordAiNote,
    val actions: List<CallRecordAiNoteAction>
)
