package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation of [RecentsRemoteDataSourceImpl.markCallsAsRead]: re-enters the call on resumption
 * and wraps a finished outcome in a [Result].
 */
class MarkCallsAsReadContinuation(
    @JvmField val dataSource: RecentsRemoteDataSourceImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit tells the called function that it is being resumed.
        label = label or Int.MIN_VALUE
        // Passing null with the sign-bit label makes markCallsAsRead continue from its saved state
        // rather than start a new call.
        val outcome = dataSource.markCallsAsRead(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // A finished outcome is wrapped as success; a suspension is returned as it is.
        return Result.success(outcome)
    }
}
