@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

// Suspension state of the catchImpl flow operator
class CatchImplContinuation<T>(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var capturedRef: h76? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so that catchImpl reads the resumed value from this field.
        this.result = result
        // The sign bit marks a resume. catchImpl then reuses this continuation, clears the bit and
        // continues from label.
        label = label or Int.MIN_VALUE
        // Re-enters the operator with this continuation; the operator arguments are not read on resume
        return (Flow<Any?>::catchImpl as (Flow<Any?>?, FlowCollector<Any?>?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
