/*
 * One transcript fragment of a call record: speaker, timing, text.
 */
package unnamed

data class CallRecordTranscriptionDialogItemDb(
    val id: Long,
    val callId: Long,
    val recordId: Long,
    val speaker: Int,
    val offset: Long,
    val duration: Long,
    val text: String
)
