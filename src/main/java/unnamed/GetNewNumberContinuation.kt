/*
 * Keeps the state of a suspended getNewNumber call. On resume it stores the result, sets label's
 * sign bit and calls getNewNumber again, passing itself.
 */
package unnamed

internal class GetNewNumberContinuation(
    private val owner: SetNumberViewModel.SelectNumberAfterPurchaseStrategy,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    private var strategy: VerificationNumber? = null

    private var state: Any? = null

    private var viewModel: SetNumberViewModel? = null

    private var result: Any? = null

    private var label = 0
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit marks the call as a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        return owner.getNewNumber(null, this)
    }
}
