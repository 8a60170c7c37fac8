/*
 * Resume state for closeTrial: invokeSuspend stores the result, sets label's sign bit and
 * re-enters interactor.closeTrial with itself.
 */
package unnamed

class CloseTrialContinuation(
    val interactor: SubscriptionCheckInteractorImpl,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return interactor.closeTrial(this)
    }
}
