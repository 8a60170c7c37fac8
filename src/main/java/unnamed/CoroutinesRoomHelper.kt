package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The Room helpers that the DAOs call: runs a block on a connection of the database (suspending
 * or blocking, read-only or writing, in a transaction or not).
 */
object CoroutinesRoomHelper {

    @JvmStatic
    suspend fun <R> execute(
        db: RoomDatabase,
        block: (SQLiteConnection) -> R,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): R = performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <R> executeBlocking(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R
    ): R = performBlocking(db, isReadOnly, inTransaction, block)

    // Runs the whole block in one transaction
    @JvmStatic
    suspend fun <R> executeInTransaction(db: RoomDatabase, block: suspend () -> R): R =
        performInTransactionSuspending(db, block)
}
