package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The messages repository (MessagesRepositoryImpl): the local store it hands through, plus sending,
 * syncing with the server, read marks, deletion and the per-conversation counts.
 */
interface MessagesRepository : MessagesLocalDataSource, MessagesSync, AbGroupListener {
    fun observeAudioMessageCounts(): Flow<Map<String, Int>>
    fun observeNonAudioMessageCounts(): Flow<Map<String, Int>>
    suspend fun sendMessage(to: UserPhoneNumber, recipient: String, text: String?, imageUri: String?): Result<Unit>
    suspend fun resendMessage(to: UserPhoneNumber, messageRef: String): Result<Unit>

    /**
     * Sends the parts one by one as separate messages, stopping at the first failure.
     */
    suspend fun sendMessages(to: UserPhoneNumber, recipient: String, parts: List<String>): Result<Unit> {
        for (part in parts) {
            sendMessage(to, recipient, part, null).onFailure { return Result.failure(it) }
        }
        return Result.success(Unit)
    }

    suspend fun refreshChatInfo(to: String, messageRef: String)
    suspend fun deleteConversation(metadata: ConversationKey): Result<Unit>
    suspend fun markAsRead(messageIds: List<Long>): Result<Unit>
    suspend fun deleteMessageMedia(messageId: Long)
    suspend fun deleteMessage(messageId: Long, userNumber: String): Result<Unit>
    suspend fun updateMessageId(oldId: Long, newId: Long)
    suspend fun updateChat(phone: String, messageRef: String): Result<Boolean>
    suspend fun countVoicemails(phone: String): Int
    suspend fun countNonAudioMessages(phone: String): Int
    suspend fun getConversationPreviews(from: String): List<ConversationPreview>
    fun observeConversationChatItems(conversationId: ConversationKey): Flow<List<MessageWithMedia>>
    fun getMessagesFlow(): Flow<List<Message>>
    fun observeConversation(metadata: ConversationKey): Flow<List<Message>>
}

/**
 * The server sync of messages (SyncUserDataTask runs it).
 */
interface MessagesSync {
    suspend fun syncMessages(isIncomingMessageOnly: Boolean, isPushNotification: Boolean): Result<Unit>
}

enum class AbGroup { A, B }

interface AbGroupListener {
    suspend fun onAbGroupChanged(group: AbGroup)
}

/**
 * One conversation: this user's phone and the other party's.
 */
data class ConversationKey(val phone: String, val otherPhone: String)

/**
 * A conversation row: lastMessage is null when the conversation holds none.
 */
data class ConversationPreview(
    val cursor: String,
    val participant: String,
    val lastMessage: Message?,
    val unreadCount: Int,
)

/**
 * Where the messages repository keeps the send opt-in group (read as its token) and the last sync time.
 */
interface MessageSettingsStore {
    suspend fun getToken(): String?
    suspend fun setLastSyncTimestamp(timestamp: Long)
    suspend fun setAbGroup(group: String)
}

/**
 * Reads an attachment at a content uri into the form a send request carries.
 */
interface UriContentReader {
    suspend fun resolve(uri: android.net.Uri, compress: Boolean): String?
}
