package unnamed

/**
 * Continuation for the `logout` function of [AuthInteractor].
 * The `label` property holds the current state of the continuation,
 * and `result` holds the result passed on resumption.
 *
 * @property owner The [AuthInteractor] whose logout this continuation resumes.
 */
class LogoutContinuation(val owner: AuthInteractor, completion: ContinuationBase) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption and leaves the low bits of label
        // intact.
        label = label or Int.MIN_VALUE
        return owner.logout(null, this)
    }
}
