/*
 * Carries the ContactEventEmitter local of CallsTabViewModel.checkCreditBalance, the latest result
 * and the step label across suspensions.
 */
package unnamed

class CheckCreditBalanceContinuation2(
        @kotlin.jvm.JvmField val `this$0`: CallsTabViewModel,
        completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var `L$0`: ContactEventEmitter? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // OR-ing in the top bit keeps the lower bits, so the recorded step survives.
        label = label or kotlin.Int.MIN_VALUE
        return `this$0`.checkCreditBalance(null, null, null, this)
    }
}
