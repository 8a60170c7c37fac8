/*
 * Holds the list of note UI models as one immutable value.
 */
package unnamed

data class AiNoteListUi(
    val notes: List<AiNoteUi>
)
