package unnamed

import java.io.InputStream

typealias Id = Long

/**
 * The server side of messages (SmsMessageRepository, over PhoneApi): listing, sending, deleting,
 * media download, AI-notes transcription and the per-conversation AI-notes settings.
 */
interface MessageApi {
    suspend fun transcribeMessages(userNumber: String, contactNumber: String): Result<Boolean>
    suspend fun getAllMessages(): Result<UserMessagesData>
    suspend fun deleteMessages(ids: List<Id>): Result<Unit>
    suspend fun downloadCallRecording(callId: Long, userNumber: String): Result<InputStream>
    suspend fun sendMessage(optInGroup: String?, message: OutgoingMessage): Result<Message>
    suspend fun getConversationSettings(userNumber: String, contactNumber: String): Result<ConversationSettings>
    suspend fun deleteItems(ids: List<Id>): Result<Unit>
}

/**
 * A message to send: image is the attached image as the request carries it, or null.
 */
data class OutgoingMessage(
    val uuid: String,
    val from: String,
    val to: String,
    val provider: Provider,
    val text: String?,
    val image: String?,
)
