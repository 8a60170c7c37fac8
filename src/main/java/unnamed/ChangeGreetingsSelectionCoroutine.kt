/*
 * Suspend lambda that, when invoked, moves the greeting selection from one id to another through
 * one shared DAO query helper.
 */
package unnamed

class ChangeGreetingsSelectionCoroutine(
    private val dao: GreetingsDao_Impl,
    private val deselectedGreetingId: Long,
    private val selectedGreetingId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        GreetingsDaoQueries.changeGreetingsSelection(dao, deselectedGreetingId, selectedGreetingId)
    }
}
