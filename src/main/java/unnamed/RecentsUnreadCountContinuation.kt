/*
 * Runs the repository's getUnreadCallsCount, passing null as its argument.
 */
package unnamed

class RecentsUnreadCountContinuation(private val dataSource: RecentsRepositoryImpl) {

    suspend fun run() = dataSource.getUnreadCallsCount(null)
}
