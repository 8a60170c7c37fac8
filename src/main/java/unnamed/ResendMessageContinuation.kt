/*
 * Resumption state for resendMessage: each resume saves the incoming result, sets the label's sign
 * bit and calls resendMessage again, passing itself.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResendMessageContinuation(
    val interactor: MessagesInteractorImpl,
    completion: BaseContinuation,
) : BaseContinuation(completion) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = interactor.resendMessage(null, null, this)
        // A suspended call hands back COROUTINE_SUSPENDED untouched so the caller suspends too.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Boxes the raw outcome as a Result.
        return Result.success(outcome)
    }
}
