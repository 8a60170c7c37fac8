package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The stored voicemail greetings as GreetingRepositoryImpl reads and writes them: Greeting models
 * over the rows of GreetingsDb.
 */
class GreetingDao(private val queries: GreetingsDaoQueries) {

    /** No greeting is playing any more. */
    suspend fun resetPlaying() = queries.setPlaying(NO_GREETING)

    /** Makes [id] the selected greeting, the one selected before no longer. */
    suspend fun select(id: Long) {
        val selected = queries.getSelected()
        if (selected != null) queries.changeGreetingsSelection(selected.id, id) else queries.setSelected(true, id)
    }

    suspend fun getById(id: Long?): Greeting? = queries.getById(id)?.toGreeting()

    suspend fun insert(greeting: Greeting) = queries.insert(greeting.toEntity())

    suspend fun updateName(id: Long, name: String) = queries.updateName(id, name)

    suspend fun deleteById(id: Long) = queries.delete(id)

    suspend fun updatePath(uuid: String, path: String) = queries.updatePath(uuid, path)

    fun observeAll(): Flow<List<Greeting>> = GreetingsMappingFlow(queries.observeAll())

    private companion object {
        // No row has this id, so every row's isPlaying turns false.
        const val NO_GREETING = -1L
    }
}

fun GreetingEntity.toGreeting(): Greeting = Greeting(id, name, uuid, duration, numberId, path, isSelected, isPlaying)

/** A greeting as a new row, recorded now. */
fun Greeting.toEntity(): GreetingEntity =
    GreetingEntity(id, name, path, uuid, duration, numberId, isSelected, isPlaying, System.currentTimeMillis())
