package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant
import java.util.UUID

/**
 * Local data source calls that are not overridden here go straight to messageDataSource through
 * delegation.
 */
class MessagesRepositoryImpl(
    private val mediaUploader: MessageSettingsStore,
    private val messageDataSource: MessagesLocalDataSource,
    private val messageApi: MessagesRemoteDataSource,
    private val fileResolver: UriContentReader,
    private val eventLogger: AnalyticsTracker,
) : MessagesRepository,
    MessagesLocalDataSource by messageDataSource,
    MessagesSync,
    AbGroupListener {

    private val messagesFlow = messageDataSource.observeMessages()

    // Delivered messages without audio, counted per recipient
    private val nonAudioCountFlow = messageDataSource.observeAllMessages().map { messages ->
        messages
            .filter { message ->
                message.state == Message.State.DELIVERED && message.media.none { it.type == MediaType.AUDIO }
            }
            .groupBy { it.recipient }
            .mapValues { (_, value) -> value.size }
    }

    // Delivered messages with audio, counted per recipient
    private val audioCountFlow = messageDataSource.observeAllMessages().map { messages ->
        messages
            .filter { message ->
                message.state == Message.State.DELIVERED && message.media.any { it.type == MediaType.AUDIO }
            }
            .groupBy { it.recipient }
            .mapValues { (_, value) -> value.size }
    }

    override fun observeAudioMessageCounts(): Flow<Map<String, Int>> = audioCountFlow
    override fun observeNonAudioMessageCounts(): Flow<Map<String, Int>> = nonAudioCountFlow

    override suspend fun sendMessage(
        to: PhoneLine,
        recipient: String,
        text: String?,
        imageUri: String?,
    ): Result<Unit> {
        // This random ref links the local message, its media row and the request, before any
        // server id exists.
        val localId = UUID.randomUUID().toString()
        val localMedia = if (imageUri == null) {
            null
        } else {
            MediaEntity(
                id = generateMediaId(),
                messageRef = localId,
                localId = -1L,
                localUri = imageUri,
                type = MediaType.IMAGE,
                state = MediaEntity.State.Loaded
            )
        }

        val sentMessage = Message(
            id = -1L,
            messageRef = localId,
            phone = to.phone,
            recipient = recipient,
            date = Instant.now(),
            text = text,
        )
        // The message is stored before the network call so it appears at once. The outcome below
        // then replaces or fails it.
        messageDataSource.insertMessage(sentMessage)
        if (localMedia != null) {
            messageDataSource.saveMedia(localMedia)
        }

        val uploadedMedia = imageUri?.let {
            fileResolver.resolve(Uri.parse(it), false)
        }
        val token = mediaUploader.getToken()

        return messageApi.postMessage(
            token,
            OutgoingMessageRequest(
                to.account,
                localId,
                to.phone,
                recipient,
                text,
                uploadedMedia
            )
        )
            .onSuccess { sent ->
                replaceLocalMedia(sent, localMedia)
                // Media is stored before the message update, so the message's media rows are
                // already saved when the updated message is written.
                messageDataSource.updateMessage(sent)
            }
            .onFailure {
                // The failed copy keeps its messageRef, which resendMessage uses to find it again.
                messageDataSource.updateMessage(sentMessage.copy(state = Message.State.FAILED))
            }
            .map { }
    }

    override suspend fun syncMessages(isIncomingMessageOnly: Boolean, isPushNotification: Boolean): Result<Unit> {
        return loadNewMessages(isIncomingMessageOnly).onSuccess { serverMessages ->
            val locallyCachedMessages = messageDataSource.getMessages()
            val messagesToInsert = ArrayList<Message>()
            val locallyCachedIds = locallyCachedMessages.map { it.id }.toSet()
            val newMessages = buildList {
                for (message in serverMessages) {
                    if (message.id !in locallyCachedIds) {
                        add(message)
                    }
                }
            }
            // Non-push syncs insert only new messages without audio. Push syncs insert every
            // fetched message again, including ones already cached and ones with audio.
            if (!isPushNotification) {
                messagesToInsert.addAll(newMessages.filter { e -> e.media.none { it.type == MediaType.AUDIO } })
            } else {
                messagesToInsert.addAll(serverMessages)
            }

            // The event fires only when exactly one new audio message arrives. Zero, or two or
            // more, track nothing.
            if (isPushNotification) {
                newMessages.count { it.media.any { e -> e.type == MediaType.AUDIO } }
                    .takeIf { count -> count == 1 }
                    ?.run { eventLogger.track(AnalyticsEvent("event_inbound_voicemail")) }
            }

            messageDataSource.insertMessages(messagesToInsert)

            // Every fetched message gets media rows. An existing cached entry with the same id
            // wins, so a Loaded entry keeps its localUri instead of being reset to Loading.
            val cachedMedia = messageDataSource.getAllMedia()
            val cachedSet = cachedMedia.associateBy { it.id }
            buildList {
                for (message in serverMessages) {
                    val media = message.media.map { mediaRef ->
                        cachedSet[mediaRef.id] ?: MediaEntity(
                            id = mediaRef.id,
                            messageRef = message.messageRef,
                            localId = message.id,
                            localUri = null,
                            type = mediaRef.type,
                            state = MediaEntity.State.Loading
                        )
                    }
                    addAll(media)
                }
            }.also {
                messageDataSource.saveMediaList(it)
            }
        }.map { }
    }

    override suspend fun refreshChatInfo(to: String, messageRef: String) {
        messageApi.fetchChatInfo(to, messageRef).onSuccess {
            messageDataSource.saveChatInfo(it)
        }
    }

    private suspend fun loadNewMessages(isIncomingMessageOnly: Boolean): Result<List<Message>> {
        return messageApi.fetchNewMessages().map { response ->
            mediaUploader.setLastSyncTimestamp(response.timestamp)
            response.messages
        }
    }

    /**
     * Remote deletion comes first. Local rows are removed only on success, so a failure leaves the
     * conversation intact.
     */
    override suspend fun deleteConversation(metadata: ConversationKey): Result<Unit> {
        val messages = messageDataSource.getConversationMessages(metadata.phone, metadata.otherPhone)
        val ids = messages.map { it.id }
        val response = messageApi.deleteMessages(ids)
        return response.onSuccess {
            messageDataSource.deleteLocalMessages(ids)
        }
    }

    /**
     * Local messages are marked seen and read only after the server accepts the change.
     */
    override suspend fun markAsRead(messageIds: List<Long>): Result<Unit> {
        val response = messageApi.markMessagesRead(messageIds)
        return response.onSuccess {
            val savedMessages = messageDataSource.getMessagesByIds(messageIds)
            messageDataSource.updateMessages(
                savedMessages.map { message -> message.copy(isSeen = true, isRead = true) }
            )
        }
    }

    override suspend fun deleteMessageMedia(messageId: Long) {
        val message = messageDataSource.getMessageById(messageId)
        // An unknown id deletes nothing.
        message?.media.orEmpty().forEach { item ->
            messageDataSource.deleteMedia(item.id)
        }
    }

    override suspend fun deleteMessage(messageId: Long): Result<Unit> {
        val messageIds = listOf(messageId)
        val response =
            messageApi.deleteMessages(messageIds)
        return response.onSuccess {
            messageDataSource.deleteLocalMessage(messageId)
        }
    }

    override suspend fun updateMessageId(oldId: Long, newId: Long) {
        messageDataSource.updateMessageId(oldId, newId)
    }

    /**
     * A failed chat info refresh is ignored. The result is always the one from the update request.
     */
    override suspend fun updateChat(phone: String, messageRef: String): Result<Boolean> {
        val reqResult = messageApi.requestChatUpdate(phone, messageRef)
        if (reqResult.isFailure) {
            return reqResult
        }
        refreshChatInfo(phone, messageRef)
        return reqResult
    }

    // Stores the sent message's first media as loaded and drops the temporary local entry
    private suspend fun replaceLocalMedia(
        message: Message,
        media: MediaEntity?
    ) {
        // If the server returns no media, nothing is saved and the temporary local entry is kept.
        val firstMedia = message.media.firstOrNull() ?: return
        val loadedMedia = MediaEntity(
            id = firstMedia.id,
            messageRef = message.messageRef,
            localId = message.id,
            localUri = media?.localUri,
            type = firstMedia.type,
            state = MediaEntity.State.Loaded
        )
        messageDataSource.saveMedia(loadedMedia)
        // The temporary entry is removed only after the loaded entry is saved, so the uri is never
        // without a row.
        media?.let {
            messageDataSource.deleteMedia(
                it.id
            )
        }
    }

    /**
     * A voicemail is a delivered message to this phone with at least one audio media item.
     */
    override suspend fun countVoicemails(phone: String): Int {
        return messageDataSource.getMessages()
            .filter {
                it.recipient == phone && it.state == Message.State.DELIVERED
            }
            .count {
                it.media.any { media -> media.type == MediaType.AUDIO }
            }
    }

    override suspend fun countNonAudioMessages(phone: String): Int {
        return messageDataSource.getMessages()
            .filter {
                it.recipient == phone && it.state == Message.State.DELIVERED
            }
            .count { message ->
                message.media.none { it.type == MediaType.AUDIO }
            }
    }

    private suspend fun groupMessagesByConversation(
        phone: String
    ) = messageDataSource.getMessagesForPhone(phone)
        .groupBy {
            // The key always puts the queried phone first, so both directions share one group. For
            // phone "A", A→B and B→A both map to ("A", "B").
            if (it.phone == phone) it.phone to it.recipient else it.recipient to it.phone
        }

    override suspend fun getConversationPreviews(from: String): List<ConversationPreview> {
        return groupMessagesByConversation(from)
            .map { (participants, messages) ->
                val (cursor, participant) = participants
                // lastMessage is the first non-deleted message in the order the data source
                // returned. unreadCount counts only unread messages received by `from`.
                ConversationPreview(
                    cursor = cursor,
                    participant = participant,
                    lastMessage = messages.firstOrNull { !it.isDeleted },
                    unreadCount = messages.count { it.recipient == from && !it.isRead }
                )
            }
    }

    override suspend fun onAbGroupChanged(
        group: AbGroup
    ) {
        when (group) {
            AbGroup.A -> {
                mediaUploader.setAbGroup("a")
            }

            AbGroup.B -> {
                mediaUploader.setAbGroup("b")
            }
        }
    }

    override fun observeConversationChatItems(conversationId: ConversationKey): Flow<List<ChatItem>> {
        return messageDataSource.observeChatItems(conversationId.phone, conversationId.otherPhone)
    }

    override fun getMessagesFlow(): Flow<List<Message>> {
        return messagesFlow
    }

    override fun observeConversation(metadata: ConversationKey): Flow<List<Message>> {
        return messageDataSource.observeConversationMessages(metadata.otherPhone, metadata.phone)
    }

    override suspend fun resendMessage(
        to: PhoneLine,
        messageRef: String
    ): Result<Unit> {
        // An unknown ref returns success without sending anything.
        val updatedState = messageDataSource.getMessageByRef(messageRef)
            ?.let { message ->
                message.copy(
                    state = Message.State.SENDING,
                    date = Instant.now()
                )
            }
            ?: return Result.success(Unit)
        messageDataSource.updateMessage(updatedState)

        val localMedia = messageDataSource.getMediaByMessageRef(messageRef)
        // The file is read again from the stored uri. No media row, or no uri, sends no media.
        val uploadedMedia = localMedia?.localUri?.let {
            fileResolver.resolve(Uri.parse(it), false)
        }
        val token = mediaUploader.getToken()

        return messageApi.postMessage(
            token,
            OutgoingMessageRequest(
                to.account,
                updatedState.messageRef,
                to.phone,
                updatedState.recipient,
                updatedState.text,
                uploadedMedia
            )
        )
            .onSuccess { sent ->
                replaceLocalMedia(sent, localMedia)
                messageDataSource.updateMessage(sent)
            }
            .onFailure {
                messageDataSource.updateMessage(updatedState.copy(state = Message.State.FAILED))
            }
            .map { }
    }
}
