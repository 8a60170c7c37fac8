/*
 * Runs a set of suspendable actions and returns an untyped result.
 */
package unnamed

internal interface Executor2 {
    suspend fun execute(actions: SuspendableActions): Any?
}
