/*
 * Continuation state for resuming joinAll. It keeps the iterator across suspensions, records the
 * resume result, sets the sign bit of label and re-invokes joinAll with itself, returning whatever
 * it yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class JoinAllContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return joinAll(null, this)
    }
}
