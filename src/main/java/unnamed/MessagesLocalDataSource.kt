/*
 * Declares the contract of the local message store. Members returning Flow yield lists only while
 * collected, and suspend members read or write once inside a coroutine. Chats are reached by a
 * sender and receiver pair, a single number, ids or uuids, and media items and per-chat
 * ConversationSettings sit beside the messages.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The app's store of messages, their media and the per-conversation AI-notes settings
 * (MessagesLocalDataSourceImpl, over the Room DAOs).
 */
interface MessagesLocalDataSource {
    fun getAllMessagesFlow(): Flow<List<Message>>
    suspend fun getMessageById(id: Long): Message?
    suspend fun getAllMessagesForChat(sender: String, receiver: String): List<Message>
    /**
     * Flow over one number's messages; getAllMessagesByNumber is its one-shot suspend counterpart.
     */
    fun getAllMessagesForNumber(number: String): Flow<List<Message>>
    fun getAllMessagesWithMediaForNumber(number: String): Flow<List<MessageWithMedia>>
    suspend fun getAllMessagesByNumber(number: String): List<Message>
    fun getAllMessagesWithMediaForChat(sender: String, receiver: String): Flow<List<MessageWithMedia>>
    suspend fun getLastConversationMessage(sender: String, receiver: String): MessageWithMedia?
    suspend fun getLastSentMessage(numbers: List<String>): Message?
    suspend fun updateMessageTimestamp(messageId: Long, timestamp: Long)
    fun getUnreadMessagesForChatFlow(sender: String, receiver: String): Flow<List<Message>>
    suspend fun deleteAllMessages()
    suspend fun getReadMessagesLocally(): List<Message>
    suspend fun deleteMessage(messageId: Long)

    /** Links the AI note action [noteId] to the calendar event made from it. */
    suspend fun setAiNoteCalendarEvent(noteId: Long, calendarEventId: Long)
    suspend fun deleteMessages(messages: List<Message>)
    /**
     * Takes an ArrayList, not a List, so a caller holding a read-only List must copy it first;
     * markMessagesAsRead, getMediaForMessages and saveMedia ask the same.
     */
    suspend fun saveMessages(messages: ArrayList<Message>)
    suspend fun updateMessage(message: Message)
    suspend fun saveMessage(message: Message)
    suspend fun markMessagesAsRead(messages: ArrayList<Message>)
    suspend fun deleteMessagesForNumber(number: String)
    suspend fun saveMediaItem(mediaItem: MediaItem)
    suspend fun deleteMedia(mediaItem: MediaItem)
    suspend fun getAllMessages(): List<Message>
    suspend fun getMessagesByIds(ids: List<Long>): List<Message>
    suspend fun getAllMedia(): List<MediaItem>
    suspend fun getMediaForMessages(messageIds: ArrayList<Long>): List<MediaItem>
    suspend fun saveMedia(mediaItems: ArrayList<MediaItem>)
    suspend fun deleteMessagesByIds(ids: List<Long>)
    suspend fun findMessageByUuid(uuid: String): Message?
    suspend fun findMediaByUuid(uuid: String): MediaItem?
    suspend fun findMediaByMessageUuid(messageUuid: String): MediaItem?
    suspend fun saveConversationSettings(settings: ConversationSettings)
    /**
     * Settings for one sender and receiver pair as a stream; it can emit null, so collectors need
     * a default.
     */
    fun getConversationSettings(sender: String, receiver: String): Flow<ConversationSettings?>
    fun getAllUnreadMessagesFlow(): Flow<List<Message>>
}

/** The messages store under the name the user data's clear and the app review take it by. */
typealias ChatRepository = MessagesLocalDataSource
