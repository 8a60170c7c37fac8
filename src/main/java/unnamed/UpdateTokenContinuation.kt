/*
 * Continuation for a push-token update. On resume it stores the result, sets the sign bit of
 * label, and calls updateToken again with itself as the continuation.
 */
package unnamed

class UpdateTokenContinuation(val repository: PushTokenUpdater, completion: ContinuationImpl2?) : ContinuationImpl2(completion) {

    var result: Any? = null
    var label = 0
    var token: String? = null
    var isForced = false
    var attempt = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result

        label = label or Int.MIN_VALUE

        // Passes a null token and false for isForced, not the stored token and isForced fields.
        val outcome: Any? = repository.updateToken(token = null, isForced = false, this)

        // A suspension marker passes through unchanged; any other outcome is wrapped in Result.
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }

        return Result(outcome)
    }
}
