/*
 * Declares two coroutine timing hooks: resuming a cancellable continuation from a nanosecond time,
 * and running a block in a context from a millisecond time, returning a disposable handle.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

interface DelayScheduler {
    fun scheduleResume(nanoTime: Long, continuation: CancellableContinuation<Unit>)
    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}
