/*
 * Passes a finished job's outcome to a completer. A null cause sets the completed value, a
 * CancellationException cancels the completer's future, and any other cause is set as its
 * exception.
 */
package unnamed

import java.util.concurrent.CancellationException

class FutureCompletionCallback(
    val completer: CompleterBase<Any?>,
    val future: FutureBase
): (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> {
                completer.set(future.getCompleted())
            }
            is CancellationException -> {
                completer.attemptedSetting = true
                val outputFuture = completer.future
                // The completer's references are cleared only when the cancel succeeds.
                if (outputFuture != null && outputFuture.delegate.cancel(true)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            else -> {
                completer.setException(cause)
            }
        }
    }
}
