/*
 * Declares the database access for stored messages, their media rows, and AI notes with their
 * actions. The suspend methods run one statement or query per call. The Flow-returning ones give
 * lists that a caller collects over time. updateMessageTimestamp is neither, so it blocks the
 * calling thread until its update is done.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of stored messages (UserMessageDb), their media (MessageMediaDb) and AI notes
 * (SmsChatAiNoteDb); MessageDaoImpl is its generated implementation.
 */
abstract class MessageDao {
    abstract suspend fun insertMedia(media: MessageMediaEntity)
    /**
     * Returns the row id of the inserted note.
     */
    abstract suspend fun insertAiNote(note: SmsChatAiNoteDb): Long
    abstract suspend fun insertAiNoteActions(list: List<AiNoteActionEntity>)
    abstract suspend fun markReadLocally(list: List<String>)
    abstract suspend fun upsertMedia(media: MessageMediaEntity)
    abstract suspend fun insertMessage(message: ChatMessage)
    abstract fun updateMessageTimestamp(id: Long?, sentDateMillis: Long)
    abstract suspend fun insertMessages(list: List<ChatMessage>)
    abstract suspend fun deleteAllMessages()
    abstract suspend fun deleteMessageById(id: Long)
    /**
     * Records which calendar event was made from an AI note action, by the action's id.
     */
    abstract suspend fun setAiNoteActionCalendarEvent(actionId: Long, calendarEventId: Long)
    abstract suspend fun deleteMessagesByIds(list: List<Long>)
    abstract suspend fun deleteMedia(media: MessageMediaEntity)
    /**
     * Nullable lookups such as this one return null when no row has the key.
     */
    abstract suspend fun findMessageByUuid(uuid: String): ChatMessage?
    abstract suspend fun findMediaByMessageUuid(messageUuid: String): MessageMediaEntity?
    abstract suspend fun getMediaForMessages(list: List<Long>): List<MessageMediaEntity>
    abstract suspend fun getMediaByMessageId(messageId: Long): MessageMediaEntity?
    abstract suspend fun findMediaByUuid(uuid: String): MessageMediaEntity?
    abstract suspend fun getAllMessages(): List<ChatMessage>
    abstract suspend fun getAllMedia(): List<MessageMediaEntity>
    abstract suspend fun getMessagesByIds(list: List<Long>): List<ChatMessage>
    /**
     * The Flow-returning queries are not suspend. Each collection runs the query and, as Room does
     * for observed tables, emits again after those tables change.
     */
    abstract fun observeAllMessages(): Flow<List<ChatMessage>>
    abstract suspend fun getMessagesForChat(firstKey: String, secondKey: String): List<ChatMessage>
    abstract suspend fun getMessagesByNumber(key: String): List<ChatMessage>
    abstract fun observeMessagesForNumber(uuid: String): Flow<List<ChatMessage>>
    abstract fun observeMessagesWithMediaForChat(firstKey: String, secondKey: String): Flow<List<UserMessageWithMediaDb>>
    abstract fun observeMessagesWithMediaForNumber(key: String): Flow<List<UserMessageWithMediaDb>>
    abstract fun observeUnreadMessages(): Flow<List<ChatMessage>>
    /**
     * Null when the conversation has no message.
     */
    abstract suspend fun getLastConversationMessage(firstKey: String, secondKey: String): UserMessageWithMediaDb?
    abstract suspend fun getLastSentMessage(list: List<String>): ChatMessage?
    abstract suspend fun countUserMessages(): Int
    abstract fun observeUnreadMessagesForChat(firstKey: String, secondKey: String): Flow<List<ChatMessage>>
    abstract suspend fun updateMessage(message: ChatMessage)
    /**
     * Takes SmsChatAiNoteDb rows, the same type insertAiNote stores one at a time.
     */
    abstract suspend fun insertUserMessageList(list: ArrayList<SmsChatAiNoteDb>)
    abstract suspend fun insertMediaItems(list: List<MessageMediaEntity>)
    abstract suspend fun getMessageById(id: Long): ChatMessage?
    abstract suspend fun getReadMessages(): List<ChatMessage>
    abstract suspend fun deleteMessages(messages: List<ChatMessage>)
    abstract suspend fun updateMessages(messages: List<ChatMessage>)
    abstract suspend fun deleteMessagesForNumber(number: String)
}
