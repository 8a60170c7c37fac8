/*
 * Re-runs a suspending block after exceptions. The wait between attempts is multiplied by factor
 * each time and capped at maxDelay.
 */
package unnamed

import kotlinx.coroutines.delay

object RetryHelper {
    /**
     * The wait grows here as well. For example, initialDelay 100, factor 2, maxDelay 1000 gives
     * waits of 200, 400, 800, 1000.
     */
    suspend fun <T> retryWithFixedDelay(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // Makes times-1 guarded attempts before one final attempt. If times is 1 or less, the
        // block runs once with no retry.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Exception) {
                // Simply retry after delay
            }

            // The first wait is already initialDelay times factor, not initialDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            delay(currentDelay)
        }
        // An exception from this last attempt propagates to the caller.
        return block() // for the last attempt
    }

    suspend fun <T> retryWithExponentialBackoff(
        predicate: (Exception) -> Boolean,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        var delayTime = initialDelay
        // There is no attempt limit. It loops until the block succeeds or the predicate rejects an
        // exception.
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                if (!predicate(e)) {
                    throw e // only retry on the given exceptions
                }
            }
            delayTime = (delayTime * factor).toLong().coerceAtMost(maxDelay)
            delay(delayTime)
        }
    }
}
