/*
 * Saves the Long local of VoicemailLocalDatasourceImpl.setGreetingSelected, the last result and
 * the step label so the call can resume after suspending.
 */
package unnamed

class SetGreetingSelectedContinuation(@kotlin.jvm.JvmField val `this$0`: VoicemailLocalDatasourceImpl, completion: ContinuationImpl) :
        ContinuationImpl(completion) {
    var `J$0`: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or kotlin.Int.MIN_VALUE
        return `this$0`.setGreetingSelected(0L, this)
    }
}
