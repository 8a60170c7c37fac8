/*
 * Resume state for the suspending hasAnySubscription call. invokeSuspend stores the resumed value,
 * flags the label and re-enters that method, passing itself.
 */
package unnamed

class HasAnySubscriptionContinuation(
    private val interactor: SubscriptionCheckInteractorImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed
        this.labelBits = labelBits or Int.MIN_VALUE
        return interactor.hasAnySubscription(this)
    }
}
