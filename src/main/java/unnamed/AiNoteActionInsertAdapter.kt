/*
 * Maps an AiNoteActionEntity onto an INSERT OR REPLACE into SmsChatAiNoteActionDb, so a row that
 * hits a uniqueness conflict replaces the one already stored.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class AiNoteActionInsertAdapter(kind: Int) : EntityInsertAdapter<AiNoteActionEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SmsChatAiNoteActionDb` (`id`,`type`,`label`,`value`,`text`,`noteId`,`calendarEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, item: AiNoteActionEntity) {
        val entity = item
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.label)
        statement.bindText(4, entity.value)
        statement.bindText(5, entity.text)
        statement.bindLong(6, entity.noteId)
        val _tmpCalendarEventId: Long? = entity.calendarEventId
        // A null calendarEventId is bound as SQL NULL.
        if (_tmpCalendarEventId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpCalendarEventId)
        }
    }
}
