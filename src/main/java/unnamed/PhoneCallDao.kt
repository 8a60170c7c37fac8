/*
 * Implements PurchaseDao over the PhoneCallDb table with Room's connection API. Reads and writes
 * run through performSuspending, whose two flags mean read-only and in-transaction. The Flow
 * queries are built with createFlow, which runs their query again after writes to PhoneCallDb.
 * Rows become PhoneCallDb objects in readCalls and are written by insertAdapter. The status is
 * stored as its numeric code and each boolean as 0 or 1.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of PurchaseDao over the PhoneCallDb table (Room 2.8.4 API). The status is
 * stored as the call state's code, the booleans as 0/1.
 */
class PhoneCallDao(private val __db: RoomDatabase) : PurchaseDao {

    /** The column converters the query lambdas read the status with. */
    @JvmField
    val converters: EnumConverters = EnumConverters

    @JvmField
    val statusConverter: EnumConverters = EnumConverters

    /**
     * INSERT OR REPLACE means a row whose id already exists replaces the stored one instead of
     * failing, so inserting the same calls twice leaves one copy of each.
     */
    private val insertAdapter = object : EntityInsertAdapter<PhoneCallDb>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PhoneCallDb` (`id`,`caller`,`recipient`,`durationMillis`,`status`,`dateMillis`,`isRead`,`isReadLocally`) VALUES (?,?,?,?,?,?,?,?)"

        // Bind indexes are 1-based and follow the column order of the INSERT, so index 5 is status
        // and index 8 is isReadLocally.
        override fun bind(statement: SQLiteStatement, entity: PhoneCallDb) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.caller)
            statement.bindText(3, entity.recipient)
            statement.bindLong(4, entity.durationMillis)
            // The call state is stored as its code; readCalls maps the code back with
            // converters.toCallState.
            statement.bindLong(5, entity.status.code.toLong())
            statement.bindLong(6, entity.dateMillis)
            statement.bindLong(7, if (entity.isRead) 1L else 0L)
            statement.bindLong(8, if (entity.isReadLocally) 1L else 0L)
        }
    }

    /**
     * The flags true, false mean read-only with no transaction. ORDER BY dateMillis DESC puts the
     * newest calls first.
     */
    override suspend fun getAll(): List<PhoneCallDb> =
        performSuspending(__db, true, false) { readCalls(it, "SELECT * FROM PhoneCallDb ORDER BY dateMillis DESC") }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getReadCalls(): List<PhoneCallDb> =
        performSuspending(__db, true, false, MultiActionFunction(this, 0) as (SQLiteConnection) -> List<PhoneCallDb>)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllCallsForUser(number: String): List<PhoneCallDb> =
        performSuspending(__db, true, false) { PhoneCallQuery(number, this).invoke(it) as List<PhoneCallDb> }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllCallsForNumber(text: String): List<PhoneCallDb> =
        performSuspending(__db, true, false) { PhoneCallSearchQuery(text, this).invoke(it) as List<PhoneCallDb> }

    /**
     * The false means no transaction. The array names the table whose writes make the flow query
     * again and emit a new list.
     */
    override fun allCallsFlow(): Flow<List<PhoneCallDb>> =
        createFlow(__db, false, arrayOf("PhoneCallDb")) { readCalls(it, "SELECT * FROM PhoneCallDb ORDER BY dateMillis DESC") }

    @Suppress("UNCHECKED_CAST")
    override fun allCallsForUserFlow(number: String): Flow<List<PhoneCallDb>> =
        createFlow(__db, false, arrayOf("PhoneCallDb")) { PhoneCallQuery(number, this).invoke(it) as List<PhoneCallDb> }

    override fun allUnreadCallsFlow(): Flow<List<PhoneCallDb>> =
        createFlow(__db, false, arrayOf("PhoneCallDb")) {
            // Selects only rows whose isReadLocally is stored as 0, that is false.
            readCalls(it, "SELECT * FROM PhoneCallDb WHERE isReadLocally = 0 ORDER BY dateMillis DESC")
        }

    override suspend fun insertCalls(calls: List<PhoneCallDb>) {
        // The flags false, true mean writable and inside one transaction, so an exception partway
        // through rolls the whole list back.
        performSuspending(__db, false, true) { insertAdapter.insert(it, calls) }
    }

    override suspend fun deleteCall(id: Long) {
        performSuspending(__db, false, true) { DeletePhoneCallAction(id).invoke(it) }
    }

    override suspend fun removeCalls(ids: List<Long>) {
        // Builds one IN clause with a placeholder per id. For ids [4, 9], appendPlaceholders
        // writes "?,?", and 4 and 9 bind to indexes 1 and 2.
        val sql = StringBuilder("DELETE FROM PhoneCallDb WHERE id IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        performSuspending(__db, false, true) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                // A single step runs the DELETE, since it returns no rows.
                statement.step()
            }
        }
    }

    private fun readCalls(connection: SQLiteConnection, sql: String): List<PhoneCallDb> =
        connection.prepare(sql).use { statement ->
            val id = getColumnIndexOrThrow(statement, "id")
            val caller = getColumnIndexOrThrow(statement, "caller")
            val recipient = getColumnIndexOrThrow(statement, "recipient")
            val duration = getColumnIndexOrThrow(statement, "durationMillis")
            val status = getColumnIndexOrThrow(statement, "status")
            val date = getColumnIndexOrThrow(statement, "dateMillis")
            val isRead = getColumnIndexOrThrow(statement, "isRead")
            val isReadLocally = getColumnIndexOrThrow(statement, "isReadLocally")
            buildList {
                // step returns false after the last row, which ends the loop; a query that matches
                // nothing yields an empty list.
                while (statement.step()) {
                    // isRead and isReadLocally read as true for any nonzero stored value.
                    add(
                        PhoneCallDb(
                            statement.getLong(id),
                            statement.getText(caller),
                            statement.getText(recipient),
                            statement.getLong(duration),
                            converters.toCallState(statement.getLong(status).toInt()),
                            statement.getLong(date),
                            statement.getLong(isRead) != 0L,
                            statement.getLong(isReadLocally) != 0L,
                        )
                    )
                }
            }
        }
}
