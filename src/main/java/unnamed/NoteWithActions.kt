/*
 * Pairs a CallRecordAiNote with its list of CallRecordAiNoteActionDb entries.
 */
package unnamed

data class NoteWithActions(
    val note: CallRecordAiNote,
    val actions: List<CallRecordAiNoteActionDb>
)
