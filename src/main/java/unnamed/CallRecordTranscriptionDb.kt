package unnamed

/**
 * Data class: equality and hash cover all four fields, including summaries.
 */
data class CallRecordTranscriptionDb(
    val callId: Long,
    val success: Boolean,
    val duration: Long,
    val summaries: String
)
