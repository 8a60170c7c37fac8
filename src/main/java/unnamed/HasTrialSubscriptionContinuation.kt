/*
 * Continuation for hasTrialSubscription. On resume it stores the result, sets the sign bit of
 * label, and calls the interactor again with itself, returning that call's outcome unchanged.
 */
package unnamed

class HasTrialSubscriptionContinuation(
    val interactor: SubscriptionCheckInteractorImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return interactor.hasTrialSubscription(this)
    }
}
