/*
 * Converts API message responses into Message models, and toMessages maps a whole page the same
 * way while keeping its timestamp. Statuses map one to one, except that UNDELIVERED and FAILED
 * merge into FAILED. A createdAt string that Instant.parse cannot read makes it throw, which fails
 * the mapping of the whole page. AI notes and actions are built fresh with id 0, closed, and with
 * no calendar event.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.AiNoteResponse
import com.belrelix.second.phone.core.api.model.response.MessageResponse
import com.belrelix.second.phone.core.api.model.response.MessagesResponse
import com.belrelix.second.phone.core.data.model.MessageMediaItem
import java.time.Instant

/**
 * Null media and null AI notes become empty lists, and a null favorite flag becomes false. Every
 * note and action gets id 0.
 */
fun MessageResponse.toMessage(
    notesLookup: (id: String) -> List<AiNoteResponse>,
): Message = Message(
    id = remoteId,
    uuid = conversationId,
    numberFrom = from,
    numberTo = to,
    status = when (status) {
        // The when covers every MessageResponse status, so a new server status will not compile
        // until it is mapped here.
        MessageResponse.MessageStatus.ACCEPTED -> Message.Status.ACCEPTED
        MessageResponse.MessageStatus.QUEUED -> Message.Status.QUEUED
        MessageResponse.MessageStatus.SENDING -> Message.Status.SENDING
        MessageResponse.MessageStatus.SENT -> Message.Status.SENT
        MessageResponse.MessageStatus.RECEIVING -> Message.Status.RECEIVING
        MessageResponse.MessageStatus.RECEIVED -> Message.Status.RECEIVED
        MessageResponse.MessageStatus.DELIVERED -> Message.Status.DELIVERED
        MessageResponse.MessageStatus.UNDELIVERED -> Message.Status.FAILED
        MessageResponse.MessageStatus.FAILED -> Message.Status.FAILED
    },
    createdAt = Instant.parse(createdAt).toEpochMilli(),
    body = body,
    mediaItems = media?.map {
        // Keeps the raw type string and derives mimeType from it. The outer match compares the
        // uppercased type with the MediaType values. The inner "voice_mail" check uses the
        // original string, so it is case-sensitive.
        MessageMediaItem(
            uuid = it.uuid,
            status = it.status,
            type = it.type,
            mimeType = when (it.type.uppercase()) {
                MediaType.IMAGE.value -> MediaType.IMAGE
                MediaType.AUDIO.value -> MediaType.AUDIO
                // A media item of type "voice_mail" is treated as audio. Any other type stays
                // UNKNOWN.
                else -> when (it.type) {
                    "voice_mail" -> MediaType.AUDIO
                    else -> MediaType.UNKNOWN
                }
            }
        )
    }.orEmpty(),
    isRead = isFavorite ?: false,
    isReadLocally = isFavorite ?: false,
    aiNotes = ai?.notes?.map { noteResponse ->
        AiNote(
            id = 0,
            type = noteResponse.type,
            combined = noteResponse.combined,
            value = noteResponse.value,
            isOpened = false,
            actions = noteResponse.items.map { actionResponse ->
                AiNoteAction(
                    id = 0,
                    type = actionResponse.type,
                    label = actionResponse.label,
                    value = actionResponse.value,
                    text = actionResponse.text,
                    calendarEventId = null,
                )
            },
        )
    }.orEmpty(),
)

/**
 * Keeps the response's timestamp next to the mapped list, in server order.
 */
fun MessagesResponse.toMessages(mapper: (id: String) -> List<AiNoteResponse>): UserMessagesData =
    UserMessagesData(timestamp, ArrayList(items.map { it.toMessage(mapper) }))
