/*
 * Runs as a Runnable that cancels the coroutine with a TimeoutError. The message comes from the
 * context's delay when it offers one, and otherwise names timeMillis.
 */
package unnamed

/**
 * Coroutine for timeouts: when run, it cancels itself with a [TimeoutError].
 */
class TimeoutCoroutine<U, T : U>(
    val timeMillis: Long,
    r: SuspendContinuation<in U>
) : ScopedCoroutine<T>(r, r.context), Runnable {

    /**
     * For example, timeMillis 500 appends "(timeMillis=500)".
     */
    override fun nameString(): String {
        return super.nameString() + "(timeMillis=$timeMillis)"
    }

    override fun run() {
        // On timeout, cancel the coroutine with a timeout exception
        val delay = DelaySupport.delayOf(context)
        val messageDelay = delay as? DelayWithTimeoutMessage
        val delayMillis = timeMillis
        val errorMessage: String
        // Only a DelayWithTimeoutMessage can supply text. A null message falls back to "Timed out
        // waiting for 500 ms" when timeMillis is 500.
        if (messageDelay != null) {
            kotlin.time.c.f(delayMillis, DurationScale.MILLISECONDS)
            val messageFromSubject = messageDelay.timeoutMessage()
            errorMessage = if (messageFromSubject != null) {
                messageFromSubject
            } else {
                "Timed out waiting for $delayMillis ms"
            }
        } else {
            errorMessage = "Timed out waiting for $delayMillis ms"
        }

        cancelCoroutine(TimeoutError(errorMessage, this))
    }
}
