/*
 * Holds the suspended state of a deleteMessage call (label, message id, a saved value) and
 * re-enters that call on resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DeleteMessageRepositoryContinuation(
    private val owner: MessagesRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var messageId: Long = 0L
    var savedValue: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = owner.deleteMessage(0L, this)
        // A suspension marker is passed up unchanged so the caller keeps waiting; a finished value
        // is wrapped as a success.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The raw value goes back to the caller boxed as a Result.
        return Result.success(outcome)
    }
}
