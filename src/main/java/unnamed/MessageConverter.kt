/*
 * Maps message and media rows from the database to the app's Message, MessageWithMedia and
 * MediaItem, and back again. Enum fields cross over by matching constant names, and each media
 * item inside a message crosses as one JSON string. AI notes go only one way, from the stored note
 * and action rows to AiNote.
 */
package unnamed

import com.belrelix.second.phone.core.data.model.MessageMediaItem
import kotlinx.serialization.json.Json

/**
 * Converts between the stored message rows and the app's Message and MediaItem. A stored message
 * keeps each of its media items as one JSON string.
 */
object MessageConverter {

    /**
     * Used where no note rows were loaded, so the message gets an empty aiNotes list.
     */
    fun toMessage(entity: ChatMessage, mapper: Json): Message = toMessage(entity, emptyList(), mapper)

    fun toMessageWithMedia(entity: UserMessageWithMediaDb, mapper: Json): MessageWithMedia =
        MessageWithMedia(
            toMessage(entity.message, entity.aiNotes, mapper),
            entity.mediaItems.map { toMedia(it) },
        )

    /**
     * UNDELIVERED is not restored: a message read as FAILED is written back as FAILED. isAiNotes
     * is recomputed from aiNotes, so it is true only when the message carries at least one note.
     */
    fun toEntity(message: Message, mapper: Json): ChatMessage = ChatMessage(
        id = message.id,
        uuid = message.uuid,
        sender = message.numberFrom,
        receiver = message.numberTo,
        status = ChatMessage.MessageStatus.valueOf(message.status.name),
        sentDateMillis = message.createdAt,
        body = message.body,
        mediaItems = message.mediaItems.map { mapper.encodeToString(MessageMediaItem.serializer(), it) },
        isRead = message.isRead,
        isReadLocally = message.isReadLocally,
        isAiNotes = message.aiNotes.isNotEmpty(),
    )

    /**
     * valueOf by name throws IllegalArgumentException when the stored type or state has no
     * constant of the same name. MediaType's three names match Kind's three.
     */
    fun toMedia(entity: MessageMediaEntity): MediaItem = MediaItem(
        uuid = entity.uuid,
        messageUuid = entity.messageUuid,
        id = entity.messageId,
        localPath = entity.path,
        kind = MediaItem.Kind.valueOf(entity.type.name),
        status = MediaItem.DownloadState.valueOf(entity.state.name),
    )

    fun toMediaEntity(item: MediaItem): MessageMediaEntity = MessageMediaEntity(
        uuid = item.uuid,
        messageUuid = item.messageUuid,
        messageId = item.id,
        path = item.localPath,
        type = MediaType.valueOf(item.kind.name),
        state = MessageMediaState.valueOf(item.status.name),
    )

    private fun toMessage(entity: ChatMessage, notes: List<SmsChatAiNoteWithDataDb>, mapper: Json): Message = Message(
        id = entity.id,
        uuid = entity.uuid,
        numberFrom = entity.sender,
        numberTo = entity.receiver,
        status = when (entity.status) {
            // Both undelivered states read as FAILED in the app; every other stored status must
            // exist by the same name in Message.Status.
            ChatMessage.MessageStatus.UNDELIVERED -> Message.Status.FAILED
            else -> Message.Status.valueOf(entity.status.name)
        },
        createdAt = entity.sentDateMillis,
        body = entity.body,
        mediaItems = entity.mediaItems.map { mapper.decodeFromString(MessageMediaItem.serializer(), it) },
        isRead = entity.isRead,
        isReadLocally = entity.isReadLocally,
        aiNotes = notes.map { (note, actions) ->
            AiNote(
                note.id, note.type, note.combined, note.value, note.isOpened,
                actions.map { AiNoteAction(it.id, it.type, it.label, it.value, it.text, it.calendarEventId) },
            )
        },
    )
}
