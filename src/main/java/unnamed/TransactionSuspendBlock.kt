/*
 * Runs a suspend block in an immediate Room transaction. At the outermost level only, it syncs the
 * invalidation tracker before the block and schedules a refresh afterward.
 */
package unnamed

class TransactionSuspendBlock<R>(
    private val roomDatabase: RoomDatabase,
    private val block: suspend () -> R,
) {
    suspend fun invoke(
        transaction: RoomTransactor,
    ): R {
        if (!transaction.inTransaction()) {
            roomDatabase.invalidationTracker.sync()
        }
        val result = transaction.withTransaction(
            transactionMode,
            TransactionBlockCoroutine(block)
        )
        // The check runs again after the block, so nested calls leave the refresh to the outer
        // transaction.
        if (!transaction.inTransaction()) {
            val tracker = roomDatabase.invalidationTracker
            tracker.implementation.refreshInvalidationAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        return result
    }

    private val transactionMode = RoomTransactor.Mode.IMMEDIATE
}
