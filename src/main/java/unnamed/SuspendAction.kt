/*
 * Single suspend operation that takes an AuthRequest and returns an untyped result.
 */
package unnamed

interface SuspendAction {
    
    suspend fun execute(data: AuthRequest): Any?
}
