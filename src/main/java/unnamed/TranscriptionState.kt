package unnamed

/**
 * Transcription state of a voicemail row (CallData.CallRecord).
 */
enum class TranscriptionState {
    NONE
}
