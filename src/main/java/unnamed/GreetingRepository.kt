package unnamed

/**
 * Greeting storage; every call suspends and returns an untyped result.
 */
interface GreetingRepository {
    suspend fun getGreetingsResponse(): Any?
    suspend fun observeGreetings(): Any?
    suspend fun deleteGreeting(id: Long): Any?
    suspend fun addGreeting(greeting: LineFragment): Any?
}
