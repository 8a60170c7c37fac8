/*
 * Factories that return connection blocks for UserNumberDao. Most reads wrap a query object in the
 * private query helper, which casts its untyped result to the declared type. Writes either prepare
 * DELETE statements directly or pass rows to the DAO's insertion and update adapters.
 * readNumbersWithData resolves every column index once and then steps through the rows. The
 * internal helpers expose statement reads as plain functions, and the statements prepared here are
 * closed in a finally.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// The statement blocks of UserNumberDao: each runs on the connection Room hands it. The reads are
// the query classes beside them (UserNumberListLoader, UserNumberLoader, UserNumberByIdQuery,
// UserNumberQuery, PrimaryUserNumberQuery).

@Suppress("UNCHECKED_CAST")
private fun <R> query(block: (Any?) -> Any?): (SQLiteConnection) -> R = { connection -> block(connection) as R }

/** The active numbers (kind 1 of UserNumberListLoader). */
fun DaoQueryLambda(dao: UserNumberDao, kind: Int): (SQLiteConnection) -> List<NumberEntity> =
    query(UserNumberListLoader(dao, kind)::invoke)

fun UserNumbersLambda(dao: UserNumberDao): (SQLiteConnection) -> List<NumberEntity> =
    query(UserNumberLoader(dao)::invoke)

/**
 * Builds the same block as UserNumbersLambda, from the same UserNumberLoader.
 */
fun UserNumbersFlowLambda(dao: UserNumberDao): (SQLiteConnection) -> List<NumberEntity> =
    query(UserNumberLoader(dao)::invoke)

/**
 * Calls the query directly, so its result is already typed and skips the unchecked cast in query.
 */
fun UserNumberByIdLambda(id: Long, dao: UserNumberDao): (SQLiteConnection) -> NumberEntity? =
    { connection -> UserNumberByIdQuery(id, dao).invoke(connection) }

fun UserNumberByNumberLambda(number: String, dao: UserNumberDao): (SQLiteConnection) -> NumberEntity? =
    query(UserNumberQuery(number, dao)::invoke)

fun PrimaryNumberLambda(dao: UserNumberDao): (SQLiteConnection) -> NumberEntity? =
    query(PrimaryUserNumberQuery(dao)::invoke)

/** The delete and the inserts of a sync, inside the transaction syncUserNumbers opens. */
@Suppress("UNUSED_PARAMETER")
fun SyncUserNumbersLambda(dao: UserNumberDao, numbers: ArrayList<NumberEntity>, unused: Any?): suspend () -> Unit =
    { dao.clearAndUpdateNumbers(numbers) }

/**
 * Removes every row of UserNumberDb, whichever numbers it holds.
 */
fun DeleteUserNumbersLambda(): (SQLiteConnection) -> Unit = { connection ->
    val stmt = connection.prepare("DELETE FROM UserNumberDb")
    try {
        stmt.step()
    } finally {
        stmt.close()
    }
}

fun DeleteNumbersLambda(numbers: List<NumberEntity>): (SQLiteConnection) -> Unit = { connection ->
    val stmt = connection.prepare("DELETE FROM UserNumberDb WHERE id = ?")
    try {
        // One prepared statement serves every number; an empty list runs no DELETE at all.
        for (number in numbers) {
            // Index 1 fills the statement's single ? placeholder with this number's id.
            stmt.bindLong(1, number.id)
            stmt.step()
            // Reset lets the same statement be bound and stepped again for the next id.
            stmt.reset()
        }
    } finally {
        stmt.close()
    }
}

/**
 * Passes the whole list to the DAO's insertion adapter in one call on this connection.
 */
fun InsertUserNumbersLambda(dao: UserNumberDao, numbers: List<NumberEntity>): (SQLiteConnection) -> Unit =
    { connection -> dao.insertionAdapter.insert(connection, numbers) }

/**
 * Passes all rows to the update adapter in one call on this connection.
 */
fun UpdateUserNumbersLambda(dao: UserNumberDao, numbers: ArrayList<NumberEntity>): (SQLiteConnection) -> Unit =
    { connection -> dao.updateAdapter.handleMultiple(connection, numbers) }

/** Rows of the UserNumberWithDataDb view: the number's columns and its two counts. */
fun readNumbersWithData(stmt: SQLiteStatement): List<UserNumberWithData> {
    // Indices are looked up once, before the loop, so a view missing any of these columns throws
    // before a row is read.
    val id = getColumnIndexOrThrow(stmt, "id")
    val number = getColumnIndexOrThrow(stmt, "number")
    val active = getColumnIndexOrThrow(stmt, "active")
    val status = getColumnIndexOrThrow(stmt, "status")
    val expiration = getColumnIndexOrThrow(stmt, "expirationDateMillis")
    val setup = getColumnIndexOrThrow(stmt, "setupDateMillis")
    val tariffId = getColumnIndexOrThrow(stmt, "tariffId")
    val tariffCode = getColumnIndexOrThrow(stmt, "tariffCode")
    val tariffGroup = getColumnIndexOrThrow(stmt, "tariffGroup")
    val country = getColumnIndexOrThrow(stmt, "country")
    val isPrimary = getColumnIndexOrThrow(stmt, "isPrimary")
    val messagesCount = getColumnIndexOrThrow(stmt, "messagesCount")
    val callsCount = getColumnIndexOrThrow(stmt, "callsCount")
    val result = mutableListOf<UserNumberWithData>()
    // Each step moves to the next row and returns false after the last one, so an empty result
    // gives an empty list.
    while (stmt.step()) {
        // Integer columns are narrowed with toInt, flags are true when nonzero, and status is
        // converted by EnumConverters.toCallStatus.
        result.add(
            UserNumberWithDataDb(
                stmt.getLong(id), stmt.getText(number), stmt.getLong(active) != 0L,
                EnumConverters.toCallStatus(stmt.getLong(status).toInt()),
                stmt.getLong(expiration), stmt.getLong(setup), stmt.getLong(tariffId).toInt(),
                stmt.getText(tariffCode), stmt.getLong(tariffGroup).toInt(), stmt.getText(country),
                stmt.getLong(isPrimary) != 0L, stmt.getLong(messagesCount).toInt(),
                stmt.getLong(callsCount).toInt()
            )
        )
    }
    return result
}

// The statement reads as the generated DAO code calls them.
internal fun step(stmt: SQLiteStatement): Boolean = stmt.step()

/**
 * These forward unchanged to SQLiteStatement, so a read through them behaves like the statement's
 * own.
 */
internal fun getLong(stmt: SQLiteStatement, index: Int): Long = stmt.getLong(index)

internal fun getText(stmt: SQLiteStatement, index: Int): String = stmt.getText(index)

internal fun isNull(stmt: SQLiteStatement, index: Int): Boolean = stmt.isNull(index)
