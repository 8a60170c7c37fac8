/*
 * Carries one note action's identity, kind, label, value, text and an optional calendar event
 * link.
 */
package unnamed

data class AiNoteAction(
    val id: Long,
    val type: String,
    val label: String,
    val value: String,
    val text: String,
    val calendarEventId: Long?
)
