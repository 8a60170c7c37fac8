/*
 * Pairs a CoroutineContext with a Throwable and forwards every context operation to that delegate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ExceptionContext(
    val delegate: CoroutineContext,
    val exception: Throwable
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return delegate[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return delegate.minusKey(key)
    }

    /**
     * The result is the delegate's own combined context, so the exception is not carried into it.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return delegate + context
    }
}
