/*
 * Coroutine frame that resumes CallRecordTranscriptionViewModel.foldLoading. It keeps the progress
 * label, the last result, and the state, values and index saved across suspension.
 */
package unnamed

/**
 * CallRecordTranscriptionViewModel.foldLoading 호출을 재개하는 코루틴 프레임.
 */
@CoroutineDebugInfo(
    c = "com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionViewModel",
    f = "CallRecordTranscriptionViewModel.kt",
    l = [83, 84, 87],
    m = "foldLoading",
    v = 2
)
class FoldLoadingContinuation<T>(
    @JvmField val viewModel: CallRecordTranscriptionViewModel,
    completion: ContinuationFrame
) : ContinuationFrame(completion) {
    @JvmField
    var state: FoldState? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var savedExtra: Any? = null

    @JvmField
    var savedIndex: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Records the resumed result and sets the label's sign bit. It then calls foldLoading again
     * with null for both arguments and this frame as the continuation.
     */
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.foldLoading(null, null, this)
    }
}
