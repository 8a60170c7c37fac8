/*
 * Continuation for FreeNumberInteractorImpl.checkFreeNumberStatus that stores the resumed result
 * and passes itself back into that call.
 */
package unnamed

class CheckFreeNumberStatusContinuation(
    val interactor: FreeNumberInteractorImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var sessionState: SuspendLambda? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return interactor.checkFreeNumberStatus(null, this)
    }
}
