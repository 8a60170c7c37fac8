/*
 * Resumption state for reserveNumber: each resume saves the incoming result, sets the label's sign
 * bit and calls reserveNumber again, passing itself.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReserveNumberContinuation(
    val dataSource: SelectNumberRemoteDataSourceImpl,
    completion: BaseContinuation,
) : BaseContinuation(completion) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = dataSource.reserveNumber(null, this)
        // A suspended call hands back COROUTINE_SUSPENDED untouched so the caller suspends as
        // well.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Boxes the raw outcome as a Result.
        return Result.success(outcome)
    }
}
