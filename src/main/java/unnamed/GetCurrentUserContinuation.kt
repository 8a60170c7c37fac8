/*
 * Continuation that stores the incoming result, flags label, and calls source.getCurrentUser again
 * with itself. A suspension marker is passed through unchanged, and any other value is wrapped in
 * Result.success.
 */
package unnamed

internal class GetCurrentUserContinuation(
    private val source: ProfileRemoteDataSource,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {

    internal var result: Any? = null

    internal var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed
        label = label or Integer.MIN_VALUE
        val value = source.getCurrentUser(this)
        if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value
        }
        return Result.success(value)
    }
}
