package unnamed

import kotlinx.coroutines.flow.Flow

abstract class SuspendingCollector {
    abstract fun getScope(): RoomCreateFlow

    abstract suspend fun fetchItems(): List<Any>

    abstract suspend fun processItems(items: List<Any>): Flow<List<Any>>

    open suspend fun run(items: ArrayList<Any>) {
        fetchAndProcess(items)
    }

    /**
     * Awaits fetchItems before processItems runs on the caller's list.
     */
    private suspend fun fetchAndProcess(items: ArrayList<Any>) {
        fetchItems()
        processItems(items)
    }
}
