/*
 * Keeps a local message store in step with a remote message API: it sends and resends messages,
 * pulls server messages into the store, deletes messages and marks them read, and exposes
 * per-recipient counts and conversation views. Sending first writes a SENDING message, then calls
 * the API with a token from mediaUploader. On success the server's copy replaces the local one; on
 * failure the local copy is marked FAILED. Sync fetches every server message, records the server
 * timestamp, inserts messages by id and writes media rows, reusing cached media by uuid. Data
 * source members not overridden here forward to messageDataSource.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant
import java.util.UUID

/**
 * Implements MessagesLocalDataSource by delegation, so every data source call not overridden below
 * goes straight to messageDataSource.
 */
class MessagesRepositoryImpl(
    private val mediaUploader: MessageSettingsStore,
    private val messageDataSource: MessagesLocalDataSource,
    private val messageApi: MessageApi,
    private val fileResolver: UriContentReader,
    private val eventLogger: AnalyticsTracker,
) : MessagesRepository,
    MessagesLocalDataSource by messageDataSource,
    MessagesSync,
    AbGroupListener {

    /**
     * Created once, so every call to getMessagesFlow returns this same flow instance.
     */
    private val messagesFlow = messageDataSource.getAllMessagesFlow()

    // Delivered messages without audio, counted per recipient
    private val nonAudioCountFlow = messageDataSource.getAllMessagesFlow().map { messages ->
        messages
            .filter { message ->
                message.status == Message.Status.DELIVERED && message.mediaItems.none { it.mimeType == MediaType.AUDIO }
            }
            .groupBy { it.numberTo }
            .mapValues { (_, value) -> value.size }
    }

    // Delivered messages with audio, counted per recipient
    private val audioCountFlow = messageDataSource.getAllMessagesFlow().map { messages ->
        messages
            .filter { message ->
                message.status == Message.Status.DELIVERED && message.mediaItems.any { it.mimeType == MediaType.AUDIO }
            }
            .groupBy { it.numberTo }
            .mapValues { (_, value) -> value.size }
    }

    /**
     * Keys are numberTo values; a recipient with no matching delivered message is missing from the
     * map rather than mapped to zero.
     */
    override fun observeAudioMessageCounts(): Flow<Map<String, Int>> = audioCountFlow
    override fun observeNonAudioMessageCounts(): Flow<Map<String, Int>> = nonAudioCountFlow

    override suspend fun sendMessage(
        to: UserPhoneNumber,
        recipient: String,
        text: String?,
        imageUri: String?,
    ): Result<Unit> {
        // One uuid links the local message, its temporary media row and the outgoing request.
        val localId = UUID.randomUUID().toString()
        val localMedia = if (imageUri == null) {
            null
        } else {
            // Carries id -1L, the same id as the local message, since the server has not assigned
            // one yet.
            MediaItem(
                uuid = UUID.randomUUID().toString(),
                messageUuid = localId,
                id = -1L,
                localPath = imageUri,
                kind = MediaItem.Kind.IMAGE,
                status = MediaItem.DownloadState.Loaded
            )
        }

        // mediaItems stays empty even when an image is given; the image is stored as a separate
        // media row linked by messageUuid. Both read flags are true because the user wrote this
        // message.
        val sentMessage = Message(
            id = -1L,
            uuid = localId,
            numberFrom = to.number,
            numberTo = recipient,
            status = Message.Status.SENDING,
            createdAt = Instant.now().toEpochMilli(),
            body = text,
            mediaItems = emptyList(),
            isRead = true,
            isReadLocally = true,
            aiNotes = emptyList(),
        )
        messageDataSource.saveMessage(sentMessage)
        if (localMedia != null) {
            messageDataSource.saveMediaItem(localMedia)
        }

        // Resolving the file comes after the local save, so the message is already stored as
        // SENDING while the file is read and uploaded.
        val uploadedMedia = imageUri?.let {
            fileResolver.resolve(Uri.parse(it), false)
        }
        val token = mediaUploader.getToken()

        // The trailing map drops the server message, so callers get only success or failure, while
        // the store keeps the full copy.
        return messageApi.sendMessage(
            token,
            OutgoingMessage(
                localId,
                to.number,
                recipient,
                to.numberProvider,
                text,
                uploadedMedia
            )
        )
            .onSuccess { sent ->
                replaceLocalMedia(sent, localMedia)
                messageDataSource.updateMessage(sent)
            }
            .onFailure {
                // The failed copy keeps its uuid, which resendMessage uses to find it again.
                messageDataSource.updateMessage(sentMessage.copy(status = Message.Status.FAILED))
            }
            .map { }
    }

    override suspend fun syncMessages(isIncomingMessageOnly: Boolean, isPushNotification: Boolean): Result<Unit> {
        // The boolean is passed to loadNewMessages; when the fetch fails, nothing is written and
        // the failure is returned.
        return loadNewMessages(isIncomingMessageOnly).onSuccess { serverMessages ->
            val locallyCachedMessages = messageDataSource.getAllMessages()
            val messagesToInsert = ArrayList<Message>()
            // Server messages are matched to cached ones by id, not uuid.
            val locallyCachedIds = locallyCachedMessages.map { it.id }.toSet()
            val newMessages = buildList {
                for (message in serverMessages) {
                    if (message.id !in locallyCachedIds) {
                        add(message)
                    }
                }
            }
            // Example: the server returns ids 1, 2 and 3 and the cache holds 1, so the new
            // messages are 2 and 3; if 3 has audio, a normal sync inserts only 2, while a push
            // sync inserts 1, 2 and 3.
            if (!isPushNotification) {
                messagesToInsert.addAll(newMessages.filter { e -> e.mediaItems.none { it.mimeType == MediaType.AUDIO } })
            } else {
                messagesToInsert.addAll(serverMessages)
            }

            if (isPushNotification) {
                // The event fires only when exactly one new message carries audio; zero or two or
                // more new audio messages log nothing.
                newMessages.count { it.mediaItems.any { e -> e.mimeType == MediaType.AUDIO } }
                    .takeIf { count -> count == 1 }
                    ?.run { eventLogger.track(AnalyticsEvent("event_inbound_voicemail")) }
            }

            messageDataSource.saveMessages(messagesToInsert)

            // Media rows are built for every server message, not only the inserted ones. A cached
            // row with the same uuid is reused as is, keeping its path and state. Otherwise a
            // Loading row with no path is made. Kind.valueOf throws if the MediaType name has no
            // matching Kind.
            val cachedMedia = messageDataSource.getAllMedia()
            val cachedSet = cachedMedia.associateBy { it.uuid }
            buildList {
                for (message in serverMessages) {
                    val media = message.mediaItems.map { mediaRef ->
                        cachedSet[mediaRef.uuid] ?: MediaItem(
                            uuid = mediaRef.uuid,
                            messageUuid = message.uuid,
                            id = message.id,
                            localPath = null,
                            kind = MediaItem.Kind.valueOf(mediaRef.mimeType.name),
                            status = MediaItem.DownloadState.Loading
                        )
                    }
                    addAll(media)
                }
            }.also {
                messageDataSource.saveMedia(ArrayList(it))
            }
        }.map { }
    }

    /**
     * Failures are ignored and nothing is returned, so callers cannot tell whether settings were
     * saved.
     */
    override suspend fun refreshChatInfo(to: String, messageRef: String) {
        messageApi.getConversationSettings(to, messageRef).onSuccess {
            messageDataSource.saveConversationSettings(it)
        }
    }

    /**
     * The sync timestamp is stored only when the fetch succeeds.
     */
    private suspend fun loadNewMessages(isIncomingMessageOnly: Boolean): Result<List<Message>> {
        return messageApi.getAllMessages().map { response ->
            mediaUploader.setLastSyncTimestamp(response.timestamp)
            response.messages
        }
    }

    /**
     * Local rows are deleted only after the server confirms deletion of the same ids.
     */
    override suspend fun deleteConversation(metadata: ConversationKey): Result<Unit> {
        val messages = messageDataSource.getAllMessagesForChat(metadata.phone, metadata.otherPhone)
        val ids = messages.map { it.id }
        val response = messageApi.deleteMessages(ids)
        return response.onSuccess {
            messageDataSource.deleteMessagesByIds(ids)
        }
    }

    /**
     * Both read flags are set on the stored copies only after the API call succeeds; the API
     * result is returned unchanged.
     */
    override suspend fun markAsRead(messageIds: List<Long>): Result<Unit> {
        val response = messageApi.deleteItems(messageIds)
        return response.onSuccess {
            val savedMessages = messageDataSource.getMessagesByIds(messageIds)
            savedMessages.forEach { message ->
                messageDataSource.updateMessage(message.copy(isReadLocally = true, isRead = true))
            }
        }
    }

    /**
     * A missing message does nothing; only media rows found by uuid are removed, and the message
     * itself stays.
     */
    override suspend fun deleteMessageMedia(messageId: Long) {
        val message = messageDataSource.getMessageById(messageId)
        message?.mediaItems.orEmpty().forEach { item ->
            messageDataSource.findMediaByUuid(item.uuid)?.let { messageDataSource.deleteMedia(it) }
        }
    }

    override suspend fun deleteMessage(messageId: Long, userNumber: String): Result<Unit> {
        val messageIds = listOf(messageId)
        val response =
            messageApi.deleteMessages(messageIds)
        return response.onSuccess {
            messageDataSource.deleteMessage(messageId)
        }
    }

    /**
     * The id changes, so the row is deleted and saved again under the new id; an unknown oldId
     * does nothing.
     */
    override suspend fun updateMessageId(oldId: Long, newId: Long) {
        val message = messageDataSource.getMessageById(oldId) ?: return
        messageDataSource.deleteMessage(oldId)
        messageDataSource.saveMessage(message.copy(id = newId))
    }

    /**
     * Chat info is refreshed only after a successful request; a failed refresh does not change the
     * returned result.
     */
    override suspend fun updateChat(phone: String, messageRef: String): Result<Boolean> {
        val reqResult = messageApi.transcribeMessages(phone, messageRef)
        if (reqResult.isFailure) {
            return reqResult
        }
        refreshChatInfo(phone, messageRef)
        return reqResult
    }

    // Stores the sent message's first media as loaded and drops the temporary local entry
    private suspend fun replaceLocalMedia(
        message: Message,
        media: MediaItem?
    ) {
        // Only the first media item is handled; a message without media returns here and leaves
        // the temporary local entry in place.
        val firstMedia = message.mediaItems.firstOrNull() ?: return
        // The new row takes the server's uuid and message id but keeps the local file path, marked
        // Loaded.
        val loadedMedia = MediaItem(
            uuid = firstMedia.uuid,
            messageUuid = message.uuid,
            id = message.id,
            localPath = media?.localPath,
            kind = MediaItem.Kind.valueOf(firstMedia.mimeType.name),
            status = MediaItem.DownloadState.Loaded
        )
        messageDataSource.saveMediaItem(loadedMedia)
        media?.let {
            messageDataSource.deleteMedia(
                it
            )
        }
    }

    /**
     * Uses the same rule as audioCountFlow, but for one recipient, read once from the store.
     */
    override suspend fun countVoicemails(phone: String): Int {
        return messageDataSource.getAllMessages()
            .filter {
                it.numberTo == phone && it.status == Message.Status.DELIVERED
            }
            .count {
                it.mediaItems.any { media -> media.mimeType == MediaType.AUDIO }
            }
    }

    override suspend fun countNonAudioMessages(phone: String): Int {
        return messageDataSource.getAllMessages()
            .filter {
                it.numberTo == phone && it.status == Message.Status.DELIVERED
            }
            .count { message ->
                message.mediaItems.none { it.mimeType == MediaType.AUDIO }
            }
    }

    /**
     * Keys each message by a (phone, other number) pair whatever its direction, e.g. for phone A
     * both A→B and B→A map to (A, B).
     */
    private suspend fun groupMessagesByConversation(
        phone: String
    ) = messageDataSource.getAllMessagesByNumber(phone)
        .groupBy {
            if (it.numberFrom == phone) it.numberFrom to it.numberTo else it.numberTo to it.numberFrom
        }

    override suspend fun getConversationPreviews(from: String): List<ConversationPreview> {
        return groupMessagesByConversation(from)
            .map { (participants, messages) ->
                val (cursor, participant) = participants
                // lastMessage is the first message in the order the data source
                // returned. unreadCount counts only unread messages received by `from`.
                ConversationPreview(
                    cursor = cursor,
                    participant = participant,
                    lastMessage = messages.firstOrNull(),
                    unreadCount = messages.count { it.numberTo == from && !it.isRead }
                )
            }
    }

    override suspend fun onAbGroupChanged(
        group: AbGroup
    ) {
        // Stores the group as a lowercase letter.
        when (group) {
            AbGroup.A -> {
                mediaUploader.setAbGroup("a")
            }

            AbGroup.B -> {
                mediaUploader.setAbGroup("b")
            }
        }
    }

    override fun observeConversationChatItems(conversationId: ConversationKey): Flow<List<MessageWithMedia>> {
        return messageDataSource.getAllMessagesWithMediaForChat(conversationId.phone, conversationId.otherPhone)
    }

    override fun getMessagesFlow(): Flow<List<Message>> {
        return messagesFlow
    }

    /**
     * Same query as observeConversationChatItems, with the media stripped from each element.
     */
    override fun observeConversation(metadata: ConversationKey): Flow<List<Message>> {
        return messageDataSource.getAllMessagesWithMediaForChat(metadata.phone, metadata.otherPhone)
            .map { messages -> messages.map { it.message } }
    }

    override suspend fun resendMessage(
        to: UserPhoneNumber,
        messageRef: String
    ): Result<Unit> {
        // An unknown uuid returns success without sending anything. createdAt is reset to now, so
        // the resent message takes the time of this attempt.
        val updatedState = messageDataSource.findMessageByUuid(messageRef)
            ?.let { message ->
                message.copy(
                    status = Message.Status.SENDING,
                    createdAt = Instant.now().toEpochMilli()
                )
            }
            ?: return Result.success(Unit)
        messageDataSource.updateMessage(updatedState)

        // Media is looked up by message uuid; with no row or no local path, the message is resent
        // as text only.
        val localMedia = messageDataSource.findMediaByMessageUuid(messageRef)
        val uploadedMedia = localMedia?.localPath?.let {
            fileResolver.resolve(Uri.parse(it), false)
        }
        val token = mediaUploader.getToken()

        return messageApi.sendMessage(
            token,
            OutgoingMessage(
                updatedState.uuid,
                to.number,
                updatedState.numberTo,
                to.numberProvider,
                updatedState.body,
                uploadedMedia
            )
        )
            .onSuccess { sent ->
                replaceLocalMedia(sent, localMedia)
                messageDataSource.updateMessage(sent)
            }
            .onFailure {
                // The FAILED copy comes from updatedState, so it keeps the new createdAt.
                messageDataSource.updateMessage(updatedState.copy(status = Message.Status.FAILED))
            }
            .map { }
    }
}
