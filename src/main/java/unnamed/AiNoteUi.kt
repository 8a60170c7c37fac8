package unnamed

/**
 * Display model for one note; value may be null.
 */
data class AiNoteUi(
    val id: Long,
    val title: String,
    val message: String,
    val type: AiNotesEventType,
    val actions: List<AiNoteItem>,
    val value: String?
) {
    /** The note's trailing icon shares its text. */
    val trailingAction: AiNoteItem
        get() = AiNoteItem(id, AiNoteActionType.SHARE, message, title, value)
}
