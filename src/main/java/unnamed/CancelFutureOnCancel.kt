/*
 * Ties a ScheduledFuture to cancellation: cancelling cancels the future without interrupting a run
 * already in progress.
 */
package unnamed

import java.util.concurrent.ScheduledFuture

/**
 * Cancels [future] on cancellation.
 */
internal class CancelFutureOnCancel(private val future: ScheduledFuture<*>) : CancelHandler {
    override fun onCancel(cause: Throwable?) {
        future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
