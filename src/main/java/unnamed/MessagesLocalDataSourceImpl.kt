/*
 * Serves as the local store for messages, their media items, AI notes and per-conversation
 * settings, backed by two DAOs taken from SPhoneDatabase. Every read turns database entities into
 * domain types through MessageConverter and every write turns them back; message conversions pass
 * the Json mapper, while media conversions do not. Flow-returning methods redo the conversion and
 * any filtering on each DAO emission, while suspend methods run one query and return. Chat queries
 * also filter by media type: one view keeps audio messages, the others keep messages with no media
 * or with image or unknown media.
 */
package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import unnamed.ConversationSettingsDb.AiNotesStatus

/**
 * Local message store that converts every stored entity to or from Message, MessageWithMedia or
 * MediaItem through MessageConverter. Message conversions take mapper.
 */
class MessagesLocalDataSourceImpl(
    database: SPhoneDatabase,
    private val mapper: Json,
    private val numberFormatter: AppIconSource,
    private val phoneConfig: PhoneConfig,
) : MessagesLocalDataSource {
    /**
     * Serves every message, media, AI note and action call in this class; conversationSettingsDao
     * below is used only to store and observe conversation settings.
     */
    private val messageDao = database.getNumberDao()
    private val conversationSettingsDao = database.getMediaDao()

    /**
     * Each DAO emission is a whole list, converted item by item, so the returned Flow emits a new
     * List<Message> every time the DAO emits.
     */
    override fun getAllMessagesFlow(): Flow<List<Message>> {
        return messageDao.observeAllMessages().map { messages ->
            messages.map { MessageConverter.toMessage(it, mapper) }
        }
    }

    override suspend fun getMessageById(id: Long): Message? {
        return messageDao.getMessageById(id)?.let { MessageConverter.toMessage(it, mapper) }
    }

    override suspend fun getAllMessagesForChat(
        sender: String,
        receiver: String,
    ): List<Message> {
        return messageDao.getMessagesForChat(sender, receiver).map { MessageConverter.toMessage(it, mapper) }
    }

    override fun getAllMessagesForNumber(number: String): Flow<List<Message>> {
        return messageDao.observeMessagesForNumber(number).map { messages ->
            messages.map { MessageConverter.toMessage(it, mapper) }
        }
    }

    /**
     * Keeps only messages with at least one AUDIO media item, so a message with no media is
     * dropped and one holding both audio and an image is kept. This is the opposite of the chat
     * filter below.
     */
    override fun getAllMessagesWithMediaForNumber(number: String): Flow<List<MessageWithMedia>> {
        return messageDao.observeMessagesWithMediaForNumber(number).map { messages ->
            messages
                .filter { messageWithMedia ->
                    messageWithMedia.mediaItems.any {
                        it.type == MediaType.AUDIO
                    }
                }
                .map { messageWithMedia ->
                    MessageConverter.toMessageWithMedia(messageWithMedia, mapper)
                }
        }
    }

    override suspend fun getAllMessagesByNumber(number: String): List<Message> {
        // Converted before filtering because the filter reads fields of Message, not of the
        // entity.
        return messageDao.getMessagesByNumber(number)
            .map { MessageConverter.toMessage(it, mapper) }
            .filter { message ->
                message.mediaItems.isEmpty() || message.mediaItems.any {
                    // Keeps messages with no media at all, or with at least one item whose
                    // mimeType equals IMAGE or UNKNOWN; a message whose only item is audio is
                    // dropped.
                    it.mimeType == MediaType.IMAGE || it.mimeType == MediaType.UNKNOWN
                }
            }
    }

    override fun getAllMessagesWithMediaForChat(
        sender: String,
        receiver: String,
    ): Flow<List<MessageWithMedia>> {
        // A side counts as a service number only on an exact string match with one of these two
        // literals, so the same number written in another format is treated as an ordinary one.
        val isSenderServiceNumber = sender == "+12025550143" || sender == "+10000000000"
        val isReceiverServiceNumber = receiver == "+12025550143" || receiver == "+10000000000"
        // The service number of the chat, the sender when neither side is one
        val formattedSender =
            if (isSenderServiceNumber || !isReceiverServiceNumber) {
                sender
            } else {
                receiver
            }

        // Chats with a service number also include that number's own thread
        if (isSenderServiceNumber || isReceiverServiceNumber) {
            // Example: with sender S, a service number, and receiver R, formattedSender is S, and
            // the S-to-R thread is merged with S's own S-to-S thread. combine emits only after
            // both flows have emitted once, then again whenever either changes. The lists are
            // concatenated and sorted by sentDateMillis ascending; sortedBy is stable, so on equal
            // timestamps the S-to-S messages come first.
            return combine(
                messageDao.observeMessagesWithMediaForChat(sender, receiver),
                messageDao.observeMessagesWithMediaForChat(formattedSender, formattedSender)
            ) { premiumMessages, normal911Calls ->
                (normal911Calls + premiumMessages).sortedBy { it.message.sentDateMillis }
            }.map { messages ->
                messages
                    .filter { messageWithMedia ->
                        messageWithMedia.mediaItems.isEmpty() || messageWithMedia.mediaItems.any {
                            it.type == MediaType.IMAGE || it.type == MediaType.UNKNOWN
                        }
                    }
                    .map { messageWithMedia -> MessageConverter.toMessageWithMedia(messageWithMedia, mapper) }
            }
        }

        // With no service number on either side, only the single sender-to-receiver stream is
        // used, in DAO order, with the same no-media, IMAGE or UNKNOWN filter.
        return messageDao.observeMessagesWithMediaForChat(sender, receiver)
            .map { messages ->
                messages
                    .filter { messageWithMedia ->
                        messageWithMedia.mediaItems.isEmpty() || messageWithMedia.mediaItems.any {
                            it.type == MediaType.IMAGE || it.type == MediaType.UNKNOWN
                        }
                    }
                    .map { messageWithMedia -> MessageConverter.toMessageWithMedia(messageWithMedia, mapper) }
            }
    }

    override suspend fun getLastConversationMessage(
        sender: String,
        receiver: String,
    ): MessageWithMedia? {
        // Tries the sender-to-receiver direction first and queries the reversed direction only
        // when the first returns null. The result is null only if both directions have no message.
        return messageDao.getLastConversationMessage(sender, receiver)?.let {
            MessageConverter.toMessageWithMedia(it, mapper)
        } ?: messageDao.getLastConversationMessage(receiver, sender)?.let {
            MessageConverter.toMessageWithMedia(it, mapper)
        }
    }

    override suspend fun getLastSentMessage(numbers: List<String>): Message? {
        return messageDao.getLastSentMessage(numbers)?.let { MessageConverter.toMessage(it, mapper) }
    }

    override suspend fun updateMessageTimestamp(
        messageId: Long,
        timestamp: Long,
    ) {
        messageDao.updateMessageTimestamp(messageId, timestamp)
    }

    override fun getUnreadMessagesForChatFlow(
        sender: String,
        receiver: String,
    ): Flow<List<Message>> {
        return messageDao.observeUnreadMessagesForChat(sender, receiver).map { messages ->
            messages.map { message -> MessageConverter.toMessage(message, mapper) }
        }
    }

    override suspend fun deleteAllMessages() {
        messageDao.deleteAllMessages()
    }

    override suspend fun getReadMessagesLocally(): List<Message> {
        return messageDao.getReadMessages().map { MessageConverter.toMessage(it, mapper) }
    }

    override suspend fun deleteMessage(messageId: Long) {
        messageDao.deleteMessageById(messageId)
    }

    override suspend fun setAiNoteCalendarEvent(noteId: Long, calendarEventId: Long) {
        messageDao.setAiNoteActionCalendarEvent(noteId, calendarEventId)
    }

    override suspend fun deleteMessages(messages: List<Message>) {
        messageDao.deleteMessages(messages.map { MessageConverter.toEntity(it, mapper) })
    }

    override suspend fun saveMessages(messages: ArrayList<Message>) {
        messageDao.insertMessages(messages.map { MessageConverter.toEntity(it, mapper) })
    }

    override suspend fun updateMessage(message: Message) {
        messageDao.updateMessage(MessageConverter.toEntity(message, mapper))
    }

    override suspend fun saveMessage(message: Message) {
        messageDao.insertMessage(MessageConverter.toEntity(message, mapper))
    }

    /**
     * AI notes are stored only for messages whose isReadLocally is false, so messages already
     * marked as read do not insert their notes again. The update at the end still covers every
     * message in the list.
     */
    override suspend fun markMessagesAsRead(messages: ArrayList<Message>) {
        messages.filter { !it.isReadLocally }.forEach { message ->
            message.aiNotes.forEach { aiNote ->
                val aiNoteId = messageDao.insertAiNote(
                    SmsChatAiNoteDb(
                        0L,
                        type = aiNote.type,
                        combined = aiNote.combined,
                        value = aiNote.value,
                        messageUuid = message.uuid,
                        false,
                    )
                )

                // Each action is linked to the row id returned by insertAiNote for its note, so a
                // note must be inserted before its actions. A note with an empty actions list
                // still results in one insertAiNoteActions call, with an empty list.
                messageDao.insertAiNoteActions(
                    aiNote.actions.map { action ->
                        AiNoteActionEntity(
                            0L,
                            type = action.type,
                            label = action.label,
                            value = action.value,
                            text = action.text,
                            noteId = aiNoteId,
                            calendarEventId = action.calendarEventId,
                        )
                    }
                )
            }
        }
        // Writes back every passed message, read or not, with whatever field values the caller
        // set; the isReadLocally flag is not changed here.
        messageDao.updateMessages(
            messages.map { MessageConverter.toEntity(it, mapper) },
        )
    }

    override suspend fun deleteMessagesForNumber(number: String) {
        messageDao.deleteMessagesForNumber(number)
    }

    override suspend fun saveMediaItem(mediaItem: MediaItem) {
        messageDao.insertMedia(MessageConverter.toMediaEntity(mediaItem))
    }

    override suspend fun deleteMedia(mediaItem: MediaItem) {
        messageDao.deleteMedia(MessageConverter.toMediaEntity(mediaItem))
    }

    override suspend fun getAllMessages() : List<Message> {
        return messageDao.getAllMessages().map { MessageConverter.toMessage(it, mapper) }
    }

    override suspend fun getMessagesByIds(ids: List<Long>): List<Message> {
        return messageDao.getMessagesByIds(ids).map { MessageConverter.toMessage(it, mapper) }
    }

    override suspend fun getAllMedia(): List<MediaItem> {
        return messageDao.getAllMedia().map { MessageConverter.toMedia(it) }
    }

    override suspend fun getMediaForMessages(messageIds: ArrayList<Long>): List<MediaItem> {
        return messageDao.getMediaForMessages(messageIds).map { MessageConverter.toMedia(it) }
    }

    override suspend fun saveMedia(mediaItems: ArrayList<MediaItem>) {
        // All items are converted first and then passed to the DAO in one insertMediaItems call.
        mediaItems.map { MessageConverter.toMediaEntity(it) }.let {
            messageDao.insertMediaItems(it)
        }
    }

    override suspend fun deleteMessagesByIds(ids: List<Long>) {
        messageDao.deleteMessagesByIds(ids)
    }

    override suspend fun findMessageByUuid(uuid: String): Message? {
        return messageDao.findMessageByUuid(uuid)?.let { MessageConverter.toMessage(it, mapper) }
    }

    override suspend fun findMediaByUuid(uuid: String): MediaItem? {
        return messageDao.findMediaByUuid(uuid)?.let { MessageConverter.toMedia(it) }
    }

    override suspend fun findMediaByMessageUuid(messageUuid: String): MediaItem? {
        return messageDao.findMediaByMessageUuid(messageUuid)?.let { MessageConverter.toMedia(it) }
    }

    override suspend fun saveConversationSettings(settings: ConversationSettings) {
        // Only PENDING and NO_RESULT map to their own stored values; READY and any other
        // ConversationStatus are stored as READY.
        val status = when (settings.status) {
            ConversationStatus.PENDING -> AiNotesStatus.PENDING
            ConversationStatus.NO_RESULT -> AiNotesStatus.NO_RESULT
            else -> AiNotesStatus.READY
        }
        // The settings id is not passed, so the stored row's id is whatever ConversationSettingsDb
        // gives it by default.
        conversationSettingsDao.insertSettings(
            ConversationSettingsDb(
                sender = settings.sender,
                receiver = settings.receiver,
                aiNotesStatus = status
            )
        )
    }

    override fun getConversationSettings(
        sender: String,
        receiver: String,
    ): Flow<ConversationSettings?> {
        // Emits null while no settings row exists for this sender and receiver. Otherwise it maps
        // the stored status back one-to-one, and the when has no else branch because it covers
        // every AiNotesStatus value.
        return conversationSettingsDao.observeSettings(sender, receiver)
            .map { record ->
                if (record == null) {
                    null
                } else {
                    val status = when (record.aiNotesStatus) {
                        AiNotesStatus.PENDING -> ConversationStatus.PENDING
                        AiNotesStatus.READY -> ConversationStatus.READY
                        AiNotesStatus.NO_RESULT -> ConversationStatus.NO_RESULT
                    }

                    ConversationSettings(
                        sender = record.sender,
                        receiver = record.receiver,
                        id = record.id,
                        status = status
                    )
                }
            }
    }

    override fun getAllUnreadMessagesFlow(): Flow<List<Message>> {
        return messageDao.observeUnreadMessages().map { messages ->
            messages.map { MessageConverter.toMessage(it, mapper) }
        }
    }
}
