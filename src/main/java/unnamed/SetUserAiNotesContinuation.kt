/*
 * Coroutine frame that resumes UserRemoteDataSourceImpl.setUserAiNotesInMessagesEnabled, keeping
 * only the resumed result and the progress label.
 */
package unnamed

/**
 * UserRemoteDataSourceImpl.setUserAiNotesInMessagesEnabled 호출을 재개하는 코루틴 프레임.
 */
@CoroutineDebugInfo(
    c = "com.belrelix.second.phone.feature.account.data.datasource.remote.UserRemoteDataSourceImpl",
    f = "UserRemoteDataSourceImpl.kt",
    l = [35],
    m = "setUserAiNotesInMessagesEnabled-gIAlu-s",
    v = 2
)
class SetUserAiNotesContinuation(
    @JvmField val dataSource: UserRemoteDataSourceImpl,
    completion: ContinuationFrame
) : ContinuationFrame(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Re-enters the method with false and this frame. A suspension marker is passed through
     * unchanged, while any other value is returned wrapped in Outcome.
     */
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = dataSource.setUserAiNotesInMessagesEnabled(false, this)
        if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Outcome(outcome)
    }
}
