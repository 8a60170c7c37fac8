package unnamed

import com.belrelix.second.phone.core.data.model.MessageMediaItem

/**
 * One SMS/MMS message as the app uses it. isRead is the server's read flag, isReadLocally whether
 * the user has seen it in the app; createdAt is in epoch milliseconds.
 */
data class Message(
    val id: Long,
    val uuid: String,
    val numberFrom: String,
    val numberTo: String,
    val status: Status,
    val createdAt: Long,
    val body: String?,
    val mediaItems: List<MessageMediaItem>,
    val isRead: Boolean,
    val isReadLocally: Boolean,
    val aiNotes: List<AiNote>,
) {

    /**
     * Delivery status; UNDELIVERED and FAILED both read as FAILED.
     */
    enum class Status {
        ACCEPTED,
        QUEUED,
        SENDING,
        SENT,
        RECEIVING,
        RECEIVED,
        DELIVERED,
        FAILED,
    }
}

/**
 * An AI note on a message, with the actions it offers.
 */
data class AiNote(
    val id: Long,
    val type: String,
    val combined: Boolean,
    val value: String,
    val isOpened: Boolean,
    val actions: List<AiNoteAction>,
)

/**
 * A message together with its media items and AI notes, as stored.
 */
data class MessageWithMedia(
    val message: Message,
    val media: List<MediaItem>,
)
