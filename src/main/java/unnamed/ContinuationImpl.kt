/*
 * Coroutine continuation that caches the wrapper its context's interceptor gives it, created on
 * the first intercepted() call. On release it hands that wrapper back to the interceptor and marks
 * the cache with CompletedContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContinuationImpl public constructor(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also {
                intercepted = it
            }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when it was never intercepted, or when no interceptor wrapped it,
        // because the cache then holds this object.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
