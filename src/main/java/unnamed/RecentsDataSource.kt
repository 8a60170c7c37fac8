package unnamed

/**
 * The contacts kept on the server (ContactsApiClient): load them all, delete some by id, create or
 * update some (the server answers with their ids, in order). Every operation suspends, so callers
 * must run in a coroutine.
 */
interface RecentsDataSource {

    suspend fun loadCalls(): Result<List<FullContactInfo>>

    suspend fun deleteCalls(toDelete: List<Long>): Result<Unit>
    suspend fun saveCalls(items: List<ContactAddRequest>): Result<List<Long>>
}
