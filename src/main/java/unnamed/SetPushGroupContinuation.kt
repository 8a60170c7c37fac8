package unnamed

/** @see UserRemoteDataSourceImpl.setPushGroup */
internal class SetPushGroupContinuation(
    private val dataSource: UserRemoteDataSourceImpl,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    private var `result`: Any? = null
    private var label = 0
    public override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val outcome = dataSource.setPushGroup(false, this)
        // The suspension marker must go back to the caller unwrapped. Only a finished outcome is
        // wrapped in Result.
        if (outcome === CoroutineMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
