/*
 * Waits until the client is ready, asks for the server time and returns how much time is left
 * before the deadline. Less than 500 left, or any other failure, becomes a timeout SyncException.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SyncContext.deadlineCheck(deadline: Long, client: SyncClient): Long {
    val code = ErrorCode.DEADLINE_EXCEEDED
    val reason = ErrorReason.TIMEOUT

    SyncStep { client.awaitReady(deadline) }.block(this)
    try {
        val currentTime = client.fetchTime { client.serverTime(deadline) }
        val timeLeft = deadline - currentTime
        // Example: deadline 10_000 and server time 9_600 leave 400, so this throws; 9_000 would
        // return 1_000.
        if (timeLeft < 500) throw SyncException(reason, code)
        return timeLeft
    } catch (e: Exception) {
        // Cancellation is rethrown unchanged, so the caller's coroutine can still stop.
        if (e is CancellationException) throw e
        val failure = e as? SyncException ?: SyncException(reason, code, e.message)
        // The timeout thrown above is also caught here, so once the client has failed or closed,
        // its stored failure replaces it when present.
        if (client.state != ClientState.Failed && client.state != ClientState.Closed) throw failure
        throw client.failure ?: failure
    }
}
