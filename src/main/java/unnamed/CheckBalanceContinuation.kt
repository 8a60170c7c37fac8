/*
 * Keeps the locals of CallsInteractorImpl.checkBalance between suspensions, along with the resume
 * result and the step recorded in label.
 */
package unnamed

class CheckBalanceContinuation(
    @kotlin.jvm.JvmField val `this$0`: CallsInteractorImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var `L$0`: String? = null
    var `L$1`: String? = null
    var `L$2`: BusinessProfile? = null
    var `Z$0`: Boolean = false
    var `Z$1`: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or kotlin.Int.MIN_VALUE
        // Arguments are placeholders; the resumed call reads its state from this object.
        return `this$0`.checkBalance(null, null, false, this)
    }
}
