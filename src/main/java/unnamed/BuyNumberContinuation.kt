package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BuyNumberContinuation(
    private val owner: SelectNumberRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val outcome = owner.buyNumber(null, 0, this)
        // The suspension marker must pass up unwrapped so the caller suspends as well, never
        // inside a Result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The raw value goes back to the caller boxed as a Result.
        return Result.success(outcome)
    }
}
