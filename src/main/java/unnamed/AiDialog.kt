package unnamed

/**
 * One spoken segment of a call recording's transcription: who spoke ([speaker]), when
 * ([offset] from the start and [duration], both as the server sends them) and what was said.
 */
data class AiDialog(
    val id: Long,
    val callId: Long,
    val speaker: Int,
    val offset: Long,
    val duration: Long,
    val text: String
)
