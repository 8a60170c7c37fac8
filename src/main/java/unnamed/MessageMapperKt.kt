package unnamed

import com.belrelix.second.phone.core.api.model.response.AiNoteResponse
import com.belrelix.second.phone.core.api.model.response.MediaItemResponse
import com.belrelix.second.phone.core.api.model.response.MessageResponse
import com.belrelix.second.phone.core.api.model.response.MessagesResponse
import com.belrelix.second.phone.core.data.model.MessageMediaItem

/**
 * Null media and null AI notes become empty lists, and a null favorite flag becomes false. Missing
 * note fields become "" or false, and every note and action gets id 0.
 */
fun MessageResponse.toMessage(
    notesLookup: (id: String) -> List<AiNoteResponse>,
): Message = Message(
    id = id,
    conversationId = conversationId,
    numberFrom = from,
    numberTo = to,
    status = when (status) {
        MessageResponse.MessageStatus.ACCEPTED -> Message.Status.ACCEPTED
        MessageResponse.MessageStatus.QUEUED -> Message.Status.QUEUED
        MessageResponse.MessageStatus.SENDING -> Message.Status.SENDING
        MessageResponse.MessageStatus.SENT -> Message.Status.SENT
        MessageResponse.MessageStatus.RECEIVING -> Message.Status.RECEIVING
        MessageResponse.MessageStatus.RECEIVED -> Message.Status.RECEIVED
        MessageResponse.MessageStatus.DELIVERED -> Message.Status.DELIVERED
        // UNDELIVERED and FAILED both map to FAILED, so a Message cannot tell which one the server
        // reported.
        MessageResponse.MessageStatus.UNDELIVERED -> Message.Status.FAILED
        MessageResponse.MessageStatus.FAILED -> Message.Status.FAILED
    },
    createdAt = createdAt,
    body = body,
    segments = segments,
    media = media?.map {
        MessageMediaItem(
            name = it.name,
            status = it.status,
            size = it.mimeType,
            mediaType = when (it.type) {
                MediaItemResponse.MediaType.IMAGE -> MediaType.IMAGE
                MediaItemResponse.MediaType.AUDIO -> MediaType.AUDIO
                // A media item of UNKNOWN type whose mimeType is "voice_mail" is treated as audio.
                // Any other unknown item stays UNKNOWN.
                MediaItemResponse.MediaType.UNKNOWN -> when (it.mimeType) {
                    "voice_mail" -> MediaType.AUDIO
                    else -> MediaType.UNKNOWN
                }
            }
        )
    }.orEmpty(),
    incoming = isIncoming,
    isFavorite = isFavorite ?: false,
    aiNotes = ai?.noteList?.map { noteResponse ->
        AiNote(
            id = 0,
            text = noteResponse.storedText ?: "",
            action = noteResponse.storedItems?.map { actionResponse ->
                AiNoteAction(
                    id = 0,
                    textForService = actionResponse.storedTextForService ?: "",
                    displayLabel = actionResponse.storedDisplayLabel ?: "",
                    actionType = actionResponse.storedActionType ?: "",
                    value = actionResponse.storedValue ?: "",
                )
            } ?: emptyList(),
            combinedAction = noteResponse.storedCombinedAction ?: false,
            status = noteResponse.storedStatus ?: ""
        )
    }.orEmpty(),
)

/**
 * Keeps the response's timestampValue next to the mapped list, in server order.
 */
fun MessagesResponse.toMessages(mapper: MessageMapper): UserMessagesData =
    UserMessagesData(messages.map { it.toMessage(mapper) }, timestampValue)
