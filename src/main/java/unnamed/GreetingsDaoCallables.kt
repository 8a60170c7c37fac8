/*
 * Each class wraps one GreetingsDb operation as a function from an open SQLiteConnection to its
 * result. Inserts and entity updates go through the dao's adapters. Other writes go through
 * runGreetingStatement, which prepares the SQL, binds arguments by 1-based position, steps once
 * and closes the statement. Reads go through queryGreetings, which maps each returned row into a
 * GreetingEntity. The connection is only borrowed: nothing here opens, closes or commits it, so
 * any transaction belongs to the caller.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// The statement bodies GreetingsDao_Impl runs on a database connection, one class per DAO method.

class InsertGreetingEntityCallable(val dao: GreetingsDao_Impl, val entity: GreetingEntity) : (SQLiteConnection) -> Unit {
    /**
     * The dao's insert adapter owns the mapping of entity fields to columns and any conflict
     * handling.
     */
    override fun invoke(connection: SQLiteConnection) = dao.insertAdapter.insert(connection, entity)
}

class InsertGreetingCallable(val name: String, val id: Long) : (SQLiteConnection) -> Unit {
    /**
     * Bind positions follow the placeholders' order: 1 is the name, 2 the id. An id with no row
     * changes zero rows and raises no error.
     */
    override fun invoke(connection: SQLiteConnection) = runGreetingStatement(connection, "UPDATE GreetingsDb SET name = ? WHERE id = ?") {
        it.bindText(1, name)
        it.bindLong(2, id)
    }
}

/**
 * kind is the id the generated code gave this update.
 */
class RenameGreetingCallable(val path: String, val uuid: String, val kind: Int) : (SQLiteConnection) -> Unit {
    /**
     * Rows are matched by uuid, not by id, so every row with this uuid gets the new path.
     */
    override fun invoke(connection: SQLiteConnection) = runGreetingStatement(connection, "UPDATE GreetingsDb SET path = ? WHERE uuid = ?") {
        it.bindText(1, path)
        it.bindText(2, uuid)
    }
}

class UpdateGreetingCallable(val dao: GreetingsDao_Impl, val entity: GreetingEntity) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.updateAdapter.handle(connection, entity)
    }
}

class SetSelectedCallable(val selected: Boolean, val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = runGreetingStatement(connection, "UPDATE GreetingsDb SET isSelected = ? WHERE id = ?") {
        // SQLite has no boolean column type, so the flag is stored as 1 or 0; queryGreetings reads
        // any nonzero value back as true.
        it.bindLong(1, if (selected) 1L else 0L)
        it.bindLong(2, id)
    }
}

class RemoveGreetingCallable(val id: Long) : (SQLiteConnection) -> Unit {
    /**
     * Deleting an id that no row has removes nothing and does not fail.
     */
    override fun invoke(connection: SQLiteConnection) = runGreetingStatement(connection, "DELETE FROM GreetingsDb WHERE id = ?") {
        it.bindLong(1, id)
    }
}

/**
 * Marks the greeting with this id as playing and every other one as stopped.
 */
class SetPlayingCallable(val id: Long) : (SQLiteConnection) -> Unit {
    /**
     * The comparison id = ? evaluates to 1 on the matching row and 0 on all others, so one
     * statement both clears the old flag and sets the new one. With id 7, row 7 gets 1 and every
     * other row 0. An id that no row has sets every row to 0.
     */
    override fun invoke(connection: SQLiteConnection) = runGreetingStatement(connection, "UPDATE GreetingsDb SET isPlaying = (id = ?)") {
        it.bindLong(1, id)
    }
}

class GreetingsFlowCallable : (SQLiteConnection) -> List<GreetingEntity> {
    /**
     * Ascending by recordedDateMillis, so the oldest greeting comes first; rows with equal
     * timestamps have no defined order.
     */
    override fun invoke(connection: SQLiteConnection): List<GreetingEntity> =
        queryGreetings(connection, "SELECT * FROM GreetingsDb ORDER BY recordedDateMillis") {}
}

class AllGreetingsCallable : (SQLiteConnection) -> List<GreetingEntity> {
    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite yields.
     */
    override fun invoke(connection: SQLiteConnection): List<GreetingEntity> =
        queryGreetings(connection, "SELECT * FROM GreetingsDb") {}
}

class GreetingByIdCallable(val id: Long?) : (SQLiteConnection) -> GreetingEntity? {
    override fun invoke(connection: SQLiteConnection): GreetingEntity? =
        queryGreetings(connection, "SELECT * FROM GreetingsDb WHERE id = ?") {
            // A null id binds SQL NULL, and id = NULL is never true, so a null id matches no row
            // and firstOrNull returns null.
            if (id == null) it.bindNull(1) else it.bindLong(1, id)
        }.firstOrNull()
}

private fun runGreetingStatement(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit) {
    // One step is enough for UPDATE and DELETE, which return no rows. The finally closes the
    // statement even when binding or stepping throws.
    val statement = connection.prepare(sql)
    try {
        bind(statement)
        statement.step()
    } finally {
        statement.close()
    }
}

/**
 * Reads every GreetingsDb row the query returns, with its columns found by name.
 */
private fun queryGreetings(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<GreetingEntity> {
    val statement = connection.prepare(sql)
    try {
        bind(statement)
        // Indices are resolved by name before the loop, so SELECT * works whatever the column
        // order. A missing column throws before any row is read.
        val id = getColumnIndexOrThrow(statement, "id")
        val name = getColumnIndexOrThrow(statement, "name")
        val path = getColumnIndexOrThrow(statement, "path")
        val uuid = getColumnIndexOrThrow(statement, "uuid")
        val duration = getColumnIndexOrThrow(statement, "duration")
        val numberId = getColumnIndexOrThrow(statement, "numberId")
        val isSelected = getColumnIndexOrThrow(statement, "isSelected")
        val isPlaying = getColumnIndexOrThrow(statement, "isPlaying")
        val recordedDateMillis = getColumnIndexOrThrow(statement, "recordedDateMillis")
        val result = ArrayList<GreetingEntity>()
        // step returns true while a row is available and false after the last one, so an empty
        // result yields an empty list.
        while (statement.step()) {
            // path and numberId are checked with isNull first because they are nullable in
            // GreetingEntity. duration is read as a double and narrowed to Float, and the flags
            // come from 0/1 integers.
            result.add(
                GreetingEntity(
                    statement.getLong(id),
                    statement.getText(name),
                    if (statement.isNull(path)) null else statement.getText(path),
                    statement.getText(uuid),
                    statement.getDouble(duration).toFloat(),
                    if (statement.isNull(numberId)) null else statement.getLong(numberId),
                    statement.getLong(isSelected) != 0L,
                    statement.getLong(isPlaying) != 0L,
                    statement.getLong(recordedDateMillis),
                )
            )
        }
        return result
    } finally {
        // Closing in finally releases the statement even when a column lookup or row read throws.
        statement.close()
    }
}
