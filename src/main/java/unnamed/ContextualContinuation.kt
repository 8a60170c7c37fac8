/*
 * Continuation wrapper that forwards resumption to a delegate but reports its own coroutine
 * context. It exposes the delegate as the caller frame for coroutine stack walking.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContextualContinuation<in T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by delegate, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * It has no trace element of its own, so stack traces skip this wrapper.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
