/*
 * Hand-built continuation frame that resumes the call-record transcription load by calling the
 * repository again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CallRecordTranscriptionContinuation(
    val repository: CallRecorderRepositoryImpl,
    completion: ContinuationFrame?,
) : ContinuationFrame(completion) {
    var recordId: Long = 0L
    var spilledValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit of label while the lower bits keep the state number.
        label = label or Int.MIN_VALUE
        // Re-enters the repository call with this frame as its continuation.
        val outcome = repository.loadCallRecordTranscription(0L, this)
        // The suspend marker is passed up unchanged; any other outcome is wrapped in
        // Result.success.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
