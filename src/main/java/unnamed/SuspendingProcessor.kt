package unnamed

import kotlinx.coroutines.flow.Flow

/** The DAO of the user's purchases (UserPurchaseDao): rows of type [T]. */
abstract class SuspendingProcessor<T> {
    abstract fun getSource(): Flow<List<T>>
    /** Removes every stored row. */
    abstract suspend fun fetch()
    /** Stores the given rows. */
    abstract suspend fun apply(data: List<T>)
    abstract suspend fun loadAll(): List<T>

    suspend fun store(list: List<T>) = apply(list)

    /** Every stored row (the name the purchases store reads them by). */
    suspend fun apply(): List<T> = loadAll()

    private suspend fun processList(list: ArrayList<T>) {
        // fetch always finishes before store gets the list. Both results are discarded.
        fetch()
        store(list)
    }

    open suspend fun process(list: ArrayList<T>) {
        processList(list)
    }
}
