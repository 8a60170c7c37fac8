/*
 * Runs coroutines on a given Executor, and implements delays and timeouts on it when it is a
 * ScheduledExecutorService. Dispatching and scheduling handle rejection the same way: a
 * RejectedExecutionException cancels the coroutine context with a CancellationException whose
 * cause is the rejection. Timed work that cannot be scheduled on the executor goes to
 * DefaultExecutor, and a rejected dispatched block goes to Dispatchers.IO.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class ExecutorDispatcher(override val executor: Executor) : BaseExecutorDispatcher(), Delay {
    init {
        // Specialized support of ScheduledThreadPoolExecutor via reflection
        removeFutureOnCancel(executor)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            val cause = CancellationException("The task was rejected").apply { initCause(e) }
            context.cancel(cause)
            // Handing the block on after cancelling lets the coroutine still run and observe its
            // cancellation, rather than never resuming.
            Dispatchers.IO.dispatch(context, block)
        }
    }

    /**
     * Two dispatchers are equal only when they wrap the same executor instance, which matches the
     * identity-based hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()

    /**
     * Only an ExecutorService is shut down; a plain Executor is left as it is.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    // Falls back to DefaultExecutor when the executor can't schedule the task.
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val executor = executor as? ScheduledExecutorService
        val future = if (executor != null) {
            scheduleBlock(executor, ResumeUndispatchedRunnable(this, continuation), continuation.context, timeMillis)
        } else null
        // A null future means either that the executor cannot schedule or that it rejected the
        // task, which has already cancelled the context; in both cases DefaultExecutor takes over.
        if (future != null) {
            continuation.cancelFutureOnCancellation(future)
            return
        }
        DefaultExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val executor = executor as? ScheduledExecutorService
        val future = if (executor != null) scheduleBlock(executor, block, context, timeMillis) else null
        return future?.asDisposableHandle()
            ?: DefaultExecutor.invokeOnTimeout(timeMillis, block, context)
    }

    private fun scheduleBlock(executor: ScheduledExecutorService, block: Runnable,
                              context: CoroutineContext, timeMillis: Long): ScheduledFuture<*>? {
        return try {
            executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            val cause = CancellationException("The task was rejected").apply { initCause(e) }
            context.cancel(cause)
            null
        }
    }
}
