/*
 * Continuation for the suspending checkCode call. On resume it stores the result, sets the sign
 * bit of label, and calls checkCode again with itself. A suspended marker is passed straight back;
 * any other outcome is wrapped in ResultValue.
 */
package unnamed

class CheckCodeContinuation(
    val repository: VerificationRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = repository.checkCode(null, this)
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }
        return ResultValue(outcome)
    }
}
