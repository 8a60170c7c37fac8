/*
 * Runnable that resumes a dispatched continuation with the state its subclass hands over. A
 * subclass supplies delegate and takeState. run installs the continuation's thread context, turns
 * the state into a failure when takeError finds a cause or the job is no longer active, resumes
 * the continuation, and then restores the context. Throwables raised along the way are sent to
 * ExceptionReporter, and anything other than a DispatchedException is first wrapped by
 * handleFatalException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : DelayedRunnable() {

    public abstract val delegate: Continuation<T>

    public abstract fun takeState(): Any?

    public open fun onCancellation(cause: CancellationException) {}

    /**
     * A state counts as an error only when it is a CompletionState, whose cause is returned; any
     * other state gives null.
     */
    public open fun takeError(state: Any?): Throwable? =
        (state as? CompletionState)?.cause

    @Suppress("UNCHECKED_CAST")
    public open fun <T> unboxState(state: Any?): T = state as T

    final override fun run() {
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val threadContextState = delegate.threadContextState
            val context = continuation.context
            val oldValue = updateThreadContext(context, threadContextState)
            // When updateThreadContext returns NO_THREAD_ELEMENTS, no undispatched completion is
            // tracked.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = takeError(state)
                // Only the cancellable resume modes (1 and 2) look up the job
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) jobContext[Job] else null
                // An inactive job takes precedence over the stored value: onCancellation is
                // notified first, then the continuation is resumed with the job's cancellation
                // exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(unboxState(state)))
                }
            } finally {
                // The context is restored unless a tracked undispatched completion returns false
                // from clearThreadContext.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchedException) {
            ExceptionReporter.report(delegate.context, e.exception)
        } catch (t: Throwable) {
            handleFatalException(t)
        }
    }

    /**
     * Wraps the throwable in a ProcessingError naming this task and reports it against the
     * delegate's context.
     */
    public fun handleFatalException(exception: Throwable) {
        val reason = ProcessingError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        ExceptionReporter.report(delegate.context, reason)
    }
}
