/*
 * Continuation state used to resume repository.deleteMessages. invokeSuspend stores the resume
 * result, sets the sign bit of label and re-enters deleteMessages with itself. A suspension marker
 * is passed straight up, while any other outcome is wrapped back into a Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteMessagesContinuation(
    val repository: MessagesRemoteDataSourceImpl,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit keeps the lower bits of label intact.
        label = label or Int.MIN_VALUE
        val outcome = repository.deleteMessages(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // deleteMessages returns a Result, so the raw value is boxed back into one
        return Result<Any?>(outcome)
    }
}
