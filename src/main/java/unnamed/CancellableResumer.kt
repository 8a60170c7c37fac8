/*
 * A cancellation handler that, when invoked, tries to resume the wrapped continuation with the
 * handler's event sink, then completes the resume or cancels.
 */
package unnamed

class CancellableResumer(
    private val continuation: CancellableContinuationImpl<*>
) : CancelHandler() {

    /**
     * Always true, so this handler is registered as one that reacts while cancelling.
     */
    override fun isOnCancelling(): Boolean {
        return true
    }

    override fun invoke(cause: Throwable?) {
        val token = continuation.tryResume(getEventSink())
        if (continuation.isCompleted) {
            // A reusable continuation takes the cause over while it is claimed; otherwise its state is reset.
            val dispatched = continuation.delegate as ReusableContinuation
            val updater = ReusableContinuation.stateUpdater
            // Lock-free loop: a claimed state is swapped for the resume token and the handler
            // ends; a stored Throwable ends it at once; any other state is cleared to null before
            // completing.
            outer@ while (true) {
                val state = updater.get(dispatched)
                val claimed = REUSABLE_CLAIMED
                if (state == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, token)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    continue
                }
                if (state is Throwable) {
                    return
                }
                do {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break@outer
                    }
                } while (updater.get(dispatched) === state)
            }
        }
        continuation.completeResume(token)
        // If completing with the token still leaves the continuation unfinished, it is cancelled
        // outright.
        if (!continuation.isCompleted) {
            continuation.cancel()
        }
    }
}
