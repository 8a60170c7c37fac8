/*
 * One stored action row, linked to its note by noteId; calendarEventId nullable.
 */
package unnamed

data class CallRecordAiNoteActionDb(

    val id: Long,

    val type: String,

    val label: String,

    val value: String,

    val text: String,

    val noteId: Long,

    val calendarEventId: Long?
)
