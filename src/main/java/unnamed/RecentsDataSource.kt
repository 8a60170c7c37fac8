package unnamed

/**
 * Every operation suspends, so callers must run in a coroutine.
 */
interface RecentsDataSource {

    suspend fun loadCalls(): List<CallLogEntry>

    suspend fun deleteCalls(toDelete: List<CallLogEntry>): List<CallLogEntry>
    suspend fun saveCalls(items: List<CallLogEntry>): Boolean
}
