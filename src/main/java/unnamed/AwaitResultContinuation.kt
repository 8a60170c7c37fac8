package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AwaitResultContinuation<T>(completion: Continuation<T>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed value and re-enters awaitResult with this continuation as its state.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call for the suspend function
        this.label = label or Int.MIN_VALUE
        val res = awaitResult(null, this)
        // A suspension is passed through; any other value is wrapped as a successful Result.
        return if (res === COROUTINE_SUSPENDED) res else Result.success(res)
    }
}
