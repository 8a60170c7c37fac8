package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Entries come from suspending calls, while state is observed as a flow.
 */
interface EntryRepository {
    fun observeState(): Flow<Boolean>

    suspend fun loadEntries(): List<Entry>
    suspend fun refresh()

    fun getDispatcher(): Dispatcher
}
