/*
 * Keeps the state of a suspended launchPurchaseFlow call. On resume it stores the result, sets
 * label's sign bit and calls launchPurchaseFlow again with a null sku and itself.
 */
package unnamed

internal class LaunchPurchaseFlowContinuation(
    private val viewModel: BaseDynamicSubscriptionViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    private var sku: String? = null
    private var result: Any? = null
    private var label = 0
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.launchPurchaseFlow(null as String?, this)
    }
}
