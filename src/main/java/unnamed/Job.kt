/*
 * Contract for a job element of a CoroutineContext: callers read its state through isActive,
 * isCompleted and isCancelled, start or cancel it, attach and walk children, and register handlers
 * that each return a DisposableHandle.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence

public interface Job : CoroutineContext.Element {

    public fun isCompleted(): Boolean

    public suspend fun J(): Unit

    public fun attachChild(child: EventSink): ChildCancellation

    public fun cancel(cause: CancellationException? = null)

    public fun f(onCancelling: Boolean, immediately: Boolean, handler: CompletionNode): DisposableHandle

    public val isActive: Boolean

    public val isCancelled: Boolean

    public fun j(handler: (Throwable?) -> Unit): DisposableHandle

    public val children: Sequence<Job>

    public fun start(): Boolean

    public fun getCancellationException(): CancellationException

    /**
     * Lets context[Job] find the job in any coroutine context.
     */
    public companion object Key : CoroutineContext.Key<Job>

}
