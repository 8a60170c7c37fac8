/*
 * Declares one suspend call that requests a transcription and returns nothing.
 */
package unnamed

interface TranscriptionApi {

    suspend fun requestTranscription(
        chatId: Long,
        from: String,
        to: String,
        filePath: String,
        token: String?,
        duration: Long,
        language: String?,
    )
}
