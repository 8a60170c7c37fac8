/*
 * Resumes the wrapped continuation with the final state turned into a result. resumeCancellable
 * dispatches through its interceptor, while resumeDirect resumes in place.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal open class ResumableContinuation<in T>(
    @JvmField val uCont: Continuation<T>,
    context: CoroutineContext
) : BaseCoroutine<T>(context, true), CallerFrame {

    final override fun isCancellable(): Boolean = true

    /**
     * Null when the wrapped continuation is not itself a frame.
     */
    final override fun getCallerFrame(): CallerFrame? = uCont as? CallerFrame
    open fun onCancelled() {}

    override fun resumeCancellable(state: Any?) = dispatchResume(uCont.intercepted(), stateToResult(state))

    override fun resumeDirect(state: Any?) {
        uCont.resumeWith(stateToResult(state))
    }
}
