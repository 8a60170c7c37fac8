/*
 * The continuation for provideReferralUrl. On resume it stores the result, sets the top bit of
 * label, and calls provideReferralUrl again with itself as the argument.
 */
package unnamed

class ProvideReferralUrlContinuation(
    val provider: AppUrlsProviderImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return provider.provideReferralUrl(this)
    }
}
