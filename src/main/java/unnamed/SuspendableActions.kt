/*
 * Three suspending operations, each reporting success or failure as Result<Unit>.
 */
package unnamed

interface SuspendableActions {
    suspend fun sync(): Result<Unit>
    suspend fun run(): Result<Unit>
    suspend fun fetch(): Result<Unit>
}
