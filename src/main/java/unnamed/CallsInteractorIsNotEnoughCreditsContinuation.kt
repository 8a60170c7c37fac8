/*
 * Holds the suspended state of CallsInteractorImpl.isNotEnoughCreditsForSms between resumptions:
 * label records where to resume, result holds the value delivered on resume, and creditsState
 * keeps a value across the suspension. invokeSuspend re-enters that method, passing itself as the
 * continuation.
 */
package unnamed

@CoroutineDebugMetadata(
    className = "com.belrelix.second.phone.secondphone.data.interactor.calls.CallsInteractorImpl",
    sourceFile = "CallsInteractorImpl.kt",
    lineNumbers = [139],
    methodName = "isNotEnoughCreditsForSms",
    version = 2
)
class CallsInteractorIsNotEnoughCreditsContinuation(
    @JvmField val interactor: CallsInteractorImpl,
    continuation: ContinuationBase?
) : ContinuationBase(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var creditsState: CreditsState? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // the sign bit marks the call as a resumption of this continuation
        label = label or Int.MIN_VALUE
        return interactor.isNotEnoughCreditsForSms(null, null, null, null, this)
    }
}
