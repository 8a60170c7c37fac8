@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

// Suspension state of the single flow operator
class FlowSingleContinuation<T>(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var capturedRef: h76? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept here for single to read after it resumes.
        this.result = result
        // The sign bit tells single it is resuming. It clears the bit and continues from label.
        label = label or Int.MIN_VALUE
        // Re-enters the operator with this continuation; the receiver is not read on resume
        return (Flow<Any?>::single as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
