package unnamed

/**
 * One stored SMS/MMS message: a row of UserMessageDb. mediaItems holds the uuids of its media
 * (stored joined with ';'); isRead is the server's read flag and isReadLocally the app's own.
 */
data class ChatMessage(
    val id: Long,
    val uuid: String,
    val sender: String,
    val receiver: String,
    val status: MessageStatus,
    val sentDateMillis: Long,
    val body: String?,
    val mediaItems: List<String>,
    val isRead: Boolean,
    val isReadLocally: Boolean,
    val isAiNotes: Boolean,
) {

    /**
     * Delivery status of a message, stored as its integer value.
     */
    enum class MessageStatus(val value: Int) {
        ACCEPTED(0),
        QUEUED(1),
        SENDING(2),
        SENT(3),
        RECEIVING(4),
        RECEIVED(5),
        DELIVERED(6),
        UNDELIVERED(7),
        FAILED(8),
    }
}
