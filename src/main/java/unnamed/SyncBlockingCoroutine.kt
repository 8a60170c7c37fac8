/*
 * Suspend callable that ignores the scope it receives and makes a single call on the held
 * blockedThread.
 */
package unnamed

internal class SyncBlockingCoroutine(
    val blockedThread: androidx.room.c
) {

    suspend fun invoke(scope: CoroutineScope) {
        blockedThread.a()
    }
}
