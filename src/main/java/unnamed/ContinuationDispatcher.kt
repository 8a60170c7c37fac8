/*
 * Wraps every intercepted continuation in a DispatchedContinuation bound to this dispatcher, and
 * leaves the actual scheduling to subclasses through dispatch. It registers under
 * ContinuationInterceptor.Key together with a polymorphic Key, so that context lookups by either
 * key find it. On release, it spins while the continuation's holder is the busy marker, then
 * detaches the holder if it is cancellable.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class ContinuationDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun dispatchChecked(context: CoroutineContext, block: Runnable) {
        DispatchHelper.checkDispatch(this, context, block)
    }

    open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Every dispatcher except UnconfinedDispatcher reports that dispatching is needed.
        return this !is UnconfinedDispatcher
    }

    open fun limitedParallelism(parallelism: Int): ContinuationDispatcher {
        parallelism.checkParallelism()
        // checkParallelism runs first, so an invalid count fails before any LimitedDispatcher
        // wraps this dispatcher.
        return LimitedDispatcher(this, parallelism)
    }

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return DispatchedContinuation<T>(this, continuation)
    }

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // The cast holds for continuations made by interceptContinuation, which returns only
        // DispatchedContinuation; any other type throws ClassCastException.
        val continuation = continuation as DispatchedContinuation<*>
        // Spin until the held value is no longer the busy marker.
        var setResult: Boolean
        do {
            setResult = DispatchedContinuation.holderUpdater.get(continuation) === DispatchHelper.busyMarker
        } while (setResult)
        // The holder is read again after the spin, and only a CancellableHolder is detached; any
        // other value is left untouched.
        val holder = DispatchedContinuation.holderUpdater.get(continuation)
        (holder as? CancellableHolder)?.detach()
    }

    final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return getPolymorphicElement(key)
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return minusPolymorphicKey(key)
    }

    /**
     * get and minusKey use this key to answer for both it and ContinuationInterceptor.Key.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, ContinuationDispatcher>(ContinuationInterceptor.Key, DispatcherFactory())

    override fun toString(): String {
        return "${this::class.java.simpleName}@${this.hexAddress}"
    }
}
