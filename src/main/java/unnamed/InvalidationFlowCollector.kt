package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body for table invalidation events.
 *
 * Emits the names of tables that changed since the last emission.
 * Syncs the invalidation tracker first when its observer reports that a sync is needed.
 */
private class InvalidationFlowCollector(
    private val tracker: TriggerBasedInvalidationTracker,
    private val tableIds: IntArray,
    private val tableNames: Array<String>
) {
    suspend fun FlowCollector<Set<String>>.emitChanges() {
        // The sync runs only when the observer reports it is needed, and on a context built with
        // inTransaction = false.
        if (tracker.observer.needsSync(tableIds)) {
            val transactionContext = CoroutinesRoomHelper.createContext(tracker.database, inTransaction = false)
            withContext(transactionContext) { tracker.sync() }
        }

        try {
            val lastInvalidation = ValueHolder<IntArray>()
            // Each value holds entries indexed by table id. A table counts as changed when its
            // entry differs from the previous array.
            tracker.sharedState.collect { newInvalidation ->
                val last = lastInvalidation.value
                if (last == null) {
                    // First emission: report all observed tables
                    emit(tableNames.toSet())
                } else {
                    var hasChangedTables = false
                    val changedTables = mutableSetOf<String>()
                    tableNames.forEachIndexed { index, tableName ->
                        val tableId = tableIds[index]
                        if (last[tableId] != newInvalidation[tableId]) {
                            hasChangedTables = true
                            changedTables.add(tableName)
                        }
                    }
                    // Nothing is emitted when none of the observed tables changed.
                    if (hasChangedTables) {
                        emit(changedTables)
                    }
                }
                lastInvalidation.value = newInvalidation
            }
        } catch (throwable: Throwable) {
            // Any failure, including cancellation, clears these tables' pending state before
            // rethrowing.
            tracker.observer.clearPending(tableIds)
            throw throwable
        }
    }
}
