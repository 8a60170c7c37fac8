/*
 * Wraps single database steps as function objects that CallRecordDao runs on a SQLiteConnection.
 * Inserts and record updates go through the DAO's generated adapters, while reads and one-column
 * updates prepare their own SQL and close each statement in a finally block, even when binding or
 * reading throws. The name search and the transcription list first collect ids and close that
 * statement, then load each row by id on the same connection. ProcessRecordsBlock differs: it is a
 * suspend function that calls two DAO methods in order.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.belrelix.second.phone.core.database.model.CallRecordDb

/**
 * The statements CallRecordDao runs on a connection: writes through its adapters, and the read
 * of one record by id.
 */
class InsertOneBlock(
    private val dao: CallRecordDao,
    private val record: CallRecordDb
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.__callRecordInsertAdapter.insert(connection, record)
    }
}

// Returns the id of the stored note, which its actions are tied to
class UpdateOneBlock(
    private val dao: CallRecordDao,
    private val note: CallRecordAiNote
) : (SQLiteConnection) -> Long {
    /**
     * Inserts, not updates: this goes through the AI note insert adapter and returns the new row
     * id.
     */
    override fun invoke(connection: SQLiteConnection): Long =
        dao.__aiNoteInsertAdapter.insertAndReturnId(connection, note)
}

class UpdateManyBlock(
    private val dao: CallRecordDao,
    private val records: List<CallRecordDb>
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // The update adapter handles every record of the list in one call; an empty list writes
        // nothing.
        dao.__callRecordUpdateAdapter.handleMultiple(connection, records)
    }
}

// Returns the row id of the stored transcription
class UpsertOneBlock(
    private val dao: CallRecordDao,
    private val transcription: CallRecordTranscriptionDb
) : (SQLiteConnection) -> Long {
    /**
     * This row id is what the transcription's dialog items take as their recordId.
     */
    override fun invoke(connection: SQLiteConnection): Long =
        dao.__transcriptionInsertAdapter.insertAndReturnId(connection, transcription)
}

// Null when no record has the id
class ObserveByIdBlock(
    private val id: Long,
    private val dao: CallRecordDao
) : (SQLiteConnection) -> CallRecordDb? {
    override fun invoke(connection: SQLiteConnection): CallRecordDb? {
        val statement = connection.prepare("SELECT * FROM CallRecordDb WHERE id = ?")
        try {
            statement.bindLong(1, id)
            if (!statement.step()) return null
            // path is the one column tested for SQL NULL, so its index is looked up once and used
            // twice.
            val pathIndex = getColumnIndexOrThrow(statement, "path")
            // Columns are found by name, so the column order of SELECT * does not matter; status
            // and direction are stored as integers and turned back by EnumConverters, and the two
            // flags read true for any nonzero value.
            return CallRecordDb(
                statement.getLong(getColumnIndexOrThrow(statement, "id")),
                statement.getText(getColumnIndexOrThrow(statement, "name")),
                statement.getText(getColumnIndexOrThrow(statement, "userNumber")),
                statement.getText(getColumnIndexOrThrow(statement, "contactNumber")),
                statement.getLong(getColumnIndexOrThrow(statement, "dateMillis")),
                EnumConverters.toCallStatus(statement.getLong(getColumnIndexOrThrow(statement, "status")).toInt()),
                statement.getLong(getColumnIndexOrThrow(statement, "durationSec")),
                EnumConverters.toCallDirection(statement.getLong(getColumnIndexOrThrow(statement, "direction")).toInt()),
                if (statement.isNull(pathIndex)) null else statement.getText(pathIndex),
                statement.getLong(getColumnIndexOrThrow(statement, "isReadLocally")) != 0L,
                statement.getLong(getColumnIndexOrThrow(statement, "callId")),
                statement.getLong(getColumnIndexOrThrow(statement, "transcribed")) != 0L
            )
        } finally {
            // Reached on every path, including the early return and a missing column.
            statement.close()
        }
    }
}

// The records whose name contains the text, newest first
class ObserveByNameBlock(
    private val name: String,
    private val dao: CallRecordDao
) : (SQLiteConnection) -> List<CallRecordDb> {
    override fun invoke(connection: SQLiteConnection): List<CallRecordDb> {
        val statement = connection.prepare(
            "SELECT id FROM CallRecordDb WHERE name LIKE '%' || ? || '%' ORDER BY dateMillis DESC"
        )
        val ids = ArrayList<Long>()
        try {
            statement.bindText(1, name)
            while (statement.step()) {
                ids.add(statement.getLong(0))
            }
        } finally {
            statement.close()
        }
        // Each id is then read with ObserveByIdBlock on the same connection, keeping the
        // newest-first order; a null read is left out.
        return ids.mapNotNull { ObserveByIdBlock(it, dao).invoke(connection) }
    }
}

// Every transcription with its dialog items and AI notes
class ObserveAllBlock(
    private val dao: CallRecordDao
) : (SQLiteConnection) -> List<CallRecordTranscriptionWithDialogDb> {
    override fun invoke(connection: SQLiteConnection): List<CallRecordTranscriptionWithDialogDb> {
        // No ORDER BY, so transcriptions come in whatever order SQLite returns them.
        val statement = connection.prepare("SELECT callId FROM CallRecordTranscriptionDb")
        val callIds = ArrayList<Long>()
        try {
            while (statement.step()) {
                callIds.add(statement.getLong(0))
            }
        } finally {
            statement.close()
        }
        return callIds.mapNotNull {
            // Each callId is loaded with its dialog and notes by LoadCallTranscriptionQuery; null
            // results are skipped.
            LoadCallTranscriptionQuery(it, dao).invoke(connection) as CallRecordTranscriptionWithDialogDb?
        }
    }
}

// Replaces every stored record by the given ones, in one transaction
class ProcessRecordsBlock(
    private val dao: CallRecordDao,
    private val records: List<CallRecordDb>,
    private val completion: kotlin.coroutines.Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // saveAll runs only after loadOne has returned.
        dao.loadOne()
        dao.saveAll(records)
    }
}

class DeleteManyBlock(
    private val dao: CallRecordDao,
    private val records: List<CallRecordDb>
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Deletes one row at a time by the record's id alone, on the same connection; the record's
        // other fields are not compared.
        records.forEach { DeleteCallRecordAction(it.id).invoke(connection) }
    }
}

// Sets the call id of the record with the given id; nothing happens without an id
class SetLastIdBlock(
    private val id: Long?,
    private val value: Long
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        if (id == null) return
        val statement = connection.prepare("UPDATE CallRecordDb SET callId = ? WHERE id = ?")
        try {
            // value fills the first placeholder (the new callId) and id the second (the row to
            // change); an id matching no row changes nothing and raises no error.
            statement.bindLong(1, value)
            statement.bindLong(2, id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}

// Links the calendar event eventId to the AI note action actionId (so it is not added twice)
class SetCalendarEventBlock(
    private val actionId: Long,
    private val eventId: Long
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE CallRecordAiNoteActionDb SET calendarEventId = ? WHERE id = ?")
        try {
            statement.bindLong(1, eventId)
            statement.bindLong(2, actionId)
            // An actionId matching no row changes nothing, and an event id already stored on the
            // action is overwritten.
            statement.step()
        } finally {
            statement.close()
        }
    }
}

/**
 * Whether call recordings are enabled for the current user (the query ModuleInitializer2's kind 0
 * holds): any nonzero value reads as enabled, and no stored user as disabled.
 */
class RecordingEnabledQuery : (SQLiteConnection) -> Boolean {
    override fun invoke(connection: SQLiteConnection): Boolean {
        val statement = connection.prepare("SELECT callRecordingsEnabled FROM CurrentUserDb LIMIT 1")
        try {
            // With no user row, step is false and && stops before getLong reads a column of a
            // missing row.
            return statement.step() && statement.getLong(0).toInt() != 0
        } finally {
            statement.close()
        }
    }
}

class InsertDialogItemsBlock(
    private val dao: CallRecordDao,
    private val items: List<CallRecordTranscriptionDialogItemDb>
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // All items go through the dialog-item adapter in one call; an empty list writes nothing.
        dao.__dialogItemInsertAdapter.insert(connection, items)
    }
}

class InsertNoteActionsBlock(
    private val dao: CallRecordDao,
    private val actions: List<CallRecordAiNoteActionDb>
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Same as the dialog items, with the AI note action adapter.
        dao.__aiNoteActionInsertAdapter.insert(connection, actions)
    }
}
