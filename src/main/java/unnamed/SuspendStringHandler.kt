/*
 * Defines one suspend entry point that takes a string and returns an untyped result.
 */
package unnamed

interface SuspendStringHandler {
    suspend fun execute(value: String): Any?
}
