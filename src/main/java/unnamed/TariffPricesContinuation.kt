/*
 * Resumes the suspended findAllTariffPrices call of TariffsRepositoryImpl. On resume it stores the
 * result, marks the label and calls the function again, passing itself as the continuation.
 */
package unnamed

@DebugMetadata(
    c = "com.belrelix.second.phone.feature.subscription.data.repository.TariffsRepositoryImpl",
    f = "TariffsRepositoryImpl.kt",
    l = [16],
    m = "findAllTariffPrices-0E7RQCE",
    v = 2
)
class TariffPricesContinuation(val repository: TariffsRepositoryImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit tells the callee that it is being resumed through this continuation
        this.label = this.label or Int.MIN_VALUE
        val prices = this.repository.findAllTariffPrices(null, null, this)
        // A suspension is passed up unchanged, and any other return is wrapped in Result.
        if (prices === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return prices
        }
        return Result(prices)
    }
}
