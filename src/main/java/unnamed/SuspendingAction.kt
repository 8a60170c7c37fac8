package unnamed

/**
 * A single suspending operation with no input and no result.
 */
interface SuspendingAction {
    suspend fun execute()
}
