package unnamed

/**
 * Data class: equality and hash cover all four fields, including summaries. The order is the
 * one its readers (LoadCallTranscriptionQuery) build it in.
 */
data class CallRecordTranscriptionDb(
    val success: Boolean,
    val summaries: String,
    val callId: Long,
    val duration: Long
)
