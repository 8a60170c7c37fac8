package unnamed

import kotlinx.coroutines.flow.Flow

abstract class SuspendingCollector {
    /** Every stored in-app offer, again after each change of the table. */
    abstract fun getScope(): Flow<List<InAppDb>>

    /** Deletes every stored offer. */
    abstract suspend fun fetchItems()

    /** Inserts [items], replacing rows with the same id. */
    abstract suspend fun processItems(items: List<InAppDb>)

    open suspend fun run(items: List<InAppDb>) {
        fetchAndProcess(items)
    }

    /**
     * Awaits fetchItems before processItems runs on the caller's list.
     */
    private suspend fun fetchAndProcess(items: List<InAppDb>) {
        fetchItems()
        processItems(items)
    }
}
