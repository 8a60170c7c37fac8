package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the voicemail greetings (GreetingsDb); GreetingsDao_Impl is its generated
 * implementation.
 */
interface GreetingsDaoQueries {
    suspend fun insert(entity: GreetingEntity)
    suspend fun updateName(id: Long, name: String)
    suspend fun getAll(): List<GreetingEntity>
    suspend fun updatePath(uuid: String, path: String)
    fun observeAll(): Flow<List<GreetingEntity>>
    suspend fun getById(id: Long?): GreetingEntity?
    suspend fun getSelected(): GreetingEntity?
    suspend fun changeGreetingsSelection(deselectedGreetingId: Long, selectedGreetingId: Long)
    suspend fun updateGreeting(entity: GreetingEntity)
    suspend fun setSelected(selected: Boolean, id: Long)
    suspend fun delete(id: Long)
    suspend fun setPlaying(id: Long)

    companion object {
        /**
         * The body of changeGreetingsSelection, which the implementation runs in one transaction:
         * the first greeting is deselected and the second selected.
         */
        suspend fun changeGreetingsSelection(dao: GreetingsDaoQueries, deselectedGreetingId: Long, selectedGreetingId: Long) {
            dao.setSelected(false, deselectedGreetingId)
            dao.setSelected(true, selectedGreetingId)
        }
    }
}
