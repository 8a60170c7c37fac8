/*
 * Holds the suspended state of a sendMessages call and re-enters it on resume, passing a
 * suspension marker through and wrapping any finished value in Result.success.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SendMessagesContinuation(
    private val owner: MessagesInteractorImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val outcome = owner.sendMessages(null, null, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The raw value goes back to the caller boxed as a Result.
        return Result.success(outcome)
    }
}
