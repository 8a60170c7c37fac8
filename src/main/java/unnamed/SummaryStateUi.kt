/*
 * Summary screen state. The defaults are an empty summary, zero padding and no AI notes.
 */
package unnamed

data class SummaryStateUi(
    val summary: String = "",
    val padding: Long = 0,
    val aiNotes: AiNoteListUi = AiNoteListUi(emptyList())
)
