package unnamed

class AvailableProductsContinuation(
    private val interactor: CreditsInteractorImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call for the suspend function
        this.label = label or Int.MIN_VALUE
        // The return value, whether COROUTINE_SUSPENDED or not, is passed back without wrapping in
        // Result.
        return interactor.getAvailableProducts(this)
    }
}
