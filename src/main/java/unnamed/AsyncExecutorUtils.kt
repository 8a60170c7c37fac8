/*
 * Builds a uf0 future bound to its resolver, registers a listener, and submits a task to the
 * executor. The listener and the task share one AtomicBoolean, and the task receives the block.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal object AsyncExecutorUtils {
    fun runOnExecutorAsFuture(
        executor: Executor,
        block: () -> Any?
    ): uf0.d<Any?> {
        val resolver = uf0.a<Any?>()
        val future = uf0.d(resolver)
        resolver.b = future
        resolver.a = ExecutorFutureCallback::class.java
        return try {
            // Shared between the cancellation listener and the task run on the executor.
            val completed = AtomicBoolean(false)
            resolver.a(CancelledFlagListener(completed), g12.INSTANCE)
            executor.execute(CompleterRunnable(completed, resolver, block, 2))
            resolver.a = Unit
            future
        } catch (e: Exception) {
            // If registering or submitting throws, the exception is passed to the future through
            // future.a, and the future is still returned.
            future.a(e)
            future
        }
    }
}
