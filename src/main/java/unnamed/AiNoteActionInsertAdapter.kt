package unnamed

class AiNoteActionInsertAdapter(kind: Int) : g0(kind) {
    /**
     * An id of 0 goes in as NULL through nullif, marking no chosen id. noteId links the action to
     * its SmsChatAiNoteDb row.
     */
    override fun o0(): String =
        "INSERT OR REPLACE INTO `SmsChatAiNoteActionDb` (`id`,`type`,`label`,`value`,`text`,`noteId`,`calendarEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun l0(statement: bj6, item: Any) {
        val entity = item as AiNoteActionEntity
        statement.c(1, entity.id)
        statement.V(2, entity.type)
        statement.V(3, entity.label)
        statement.V(4, entity.value)
        statement.V(5, entity.text)
        statement.c(6, entity.noteId)
        // calendarEventId is optional and stored as NULL when absent.
        val _tmpCalendarEventId: Long? = entity.calendarEventId
        if (_tmpCalendarEventId == null) {
            statement.g(7)
        } else {
            statement.c(7, _tmpCalendarEventId)
        }
    }
}
