/*
 * A Job element that stays active and is never cancelled. Its cancel does nothing, no handler is
 * ever registered, and it has no children. The shared instance is keyed by Job.Key, so adding it
 * to a coroutine context replaces any job already there.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class NonCancellableJob(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), Job {
    public override val children: Sequence<Job> get() = emptySequence()
    override fun attachChild(child: EventSink) = NonDisposableHandle
    /**
     * Reading this throws an IllegalStateException, because no cancellation ever exists.
     */
    override val cancellationException: CancellationException get() = error("This job is always active")
    override fun cancel(cause: CancellationException?) { }
    override fun invokeOnCancel(function:(cause: Throwable?) -> kotlin.Unit): DisposableHandle = NonDisposableHandle
    public override fun invokeOnCompletion(invokeImmediately: Boolean, onCancelling: Boolean, handler: JobCompletionHandler): DisposableHandle {
        return NonDisposableHandle
    }
    override val isActive: Boolean get() = true
    override val isCancelled: Boolean get() = false
    /**
     * Returns false because the job counts as already started.
     */
    override fun start(): Boolean = false
    override suspend fun joinAndPropagate() {
        // Joining throws, since a job that never completes would otherwise suspend forever.
        throw UnsupportedOperationException("This job is always active")
    }
    override fun toString(): String = "NonCancellable"

    companion object {
        @JvmField
        val instance = NonCancellableJob(Job.Key)
    }
}
