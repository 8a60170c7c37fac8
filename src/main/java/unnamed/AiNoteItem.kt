package unnamed

/**
 * One action offered on an AI note: what to do (type) with the note's text (timestamp). copyWith
 * attaches the note's title and its edited value when the action is tapped.
 */
data class AiNoteItem(
    val id: Long,
    val type: AiNoteActionType,
    val timestamp: String,
    val title: String? = null,
    val value: String? = null,
    val calendarEventId: Long? = null,
    // The action a note's row leads with and labels its button with
    val isPrimary: Boolean = false
) {
    val action: AiNoteActionType
        get() = type

    val text: String?
        get() = timestamp

    val originalText: String?
        get() = timestamp

    val extra: String?
        get() = timestamp

    val number: String?
        get() = timestamp

    // The value the user edited, when there is one
    val editedText: String?
        get() = value

    val noteId: String?
        get() = value

    val fallbackText: String?
        get() = value

    companion object {
        @JvmStatic
        fun copyWith(item: AiNoteItem, title: String?, value: String?): AiNoteItem =
            item.copy(title = title, value = value)
    }
}

/**
 * The text an action works on: the edited value when it is not blank, else the note's own text,
 * else an empty string.
 */
fun pickNonBlank(aiNoteItem: AiNoteItem): String {
    val noteId = aiNoteItem.noteId
    val number = aiNoteItem.number
    return when {
        noteId != null && noteId.isNotBlank() -> noteId
        number != null && number.isNotBlank() -> number
        else -> ""
    }
}

@JvmName("pickNonBlankOf")
fun AiNoteItem.pickNonBlank(): String = pickNonBlank(this)
