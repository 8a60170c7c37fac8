package unnamed

class IsSilentModeEnabledSyncContinuation(
    val dataSource: DoNotDisturbLocalDataSourceImpl,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed result, then re-enters isSilentModeEnabledSync with this continuation.
     */
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // flags the label so the suspend function resumes from this continuation
        this.label = this.label or Int.MIN_VALUE
        return dataSource.isSilentModeEnabledSync(this)
    }
}
