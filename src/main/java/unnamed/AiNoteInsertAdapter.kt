/*
 * Maps a SmsChatAiNoteDb onto an INSERT OR REPLACE into SmsChatAiNoteDb; an id of 0 becomes NULL
 * through nullif, so a new key is generated.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class AiNoteInsertAdapter(kind: Int) : EntityInsertAdapter<SmsChatAiNoteDb>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SmsChatAiNoteDb` (`id`,`type`,`combined`,`value`,`messageUuid`,`isOpened`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, item: SmsChatAiNoteDb) {
        val entity = item
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.type)
        // Booleans are written as 1 or 0, and loadAiNotes in MessageDaoImpl reads any nonzero
        // value back as true.
        val _tmp: Int = if (entity.combined) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.value)
        statement.bindText(5, entity.messageUuid)
        val _tmp_1: Int = if (entity.isOpened) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
    }
}
