/*
 * Runs a block against a database connection on the given coroutine context, either directly or
 * inside a transaction. The transaction is deferred for read-only work and immediate for writes.
 * For writes, it calls into database.g() before and after the transaction, but only when no outer
 * transaction is active at that point.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun <R> performBlockingCoroutine(
    context: CoroutineContext,
    database: RoomDatabase,
    inTransaction: Boolean,
    isReadOnly: Boolean,
    block: (SQLiteConnection) -> R
): R {
    // The whole body runs on the supplied context, including acquiring the connection through
    // database.q.
    return withContext(context) {
        // A requested transaction is skipped when both database checks hold
        val transaction =
            (!database.k() || !database.l()) && inTransaction
        database.q(isReadOnly) {
            // Without a transaction, the block gets the held connection directly and its result is
            // returned unchanged.
            if (!transaction) {
                block((this as ConnectionHolder).getConnection())
            } else {
                // In SQLite, a deferred transaction takes locks on first access, while an
                // immediate one takes the write lock at the start.
                val type = if (isReadOnly) {
                    RoomTransaction.TransactionType.DEFERRED
                } else {
                    RoomTransaction.TransactionType.IMMEDIATE
                }

                if (isReadOnly) {
                    withTransaction(type) {
                        block((this as ConnectionHolder).getConnection())
                    }
                } else {
                    if (!isInTransaction()) {
                        database.g().a()
                    }
                    // The result is kept so that the step after the transaction can run before it
                    // is returned.
                    val result = withTransaction(type) {
                        block((this as ConnectionHolder).getConnection())
                    }
                    if (!isInTransaction()) {
                        val tracker = database.g()
                        tracker.c.e(tracker.f, tracker.g)
                    }
                    result
                }
            }
        }
    }
}
