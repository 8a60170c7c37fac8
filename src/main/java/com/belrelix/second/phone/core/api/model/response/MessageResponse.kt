package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.MessageStatusSerializer

/**
 * One message as the server sends it. media and ai are absent for a plain text message.
 */
@Serializable
data class MessageResponse(
    @SerialName("id") val remoteId: Long,
    val conversationId: String,
    val from: String,
    val to: String,
    val status: MessageStatus,
    val createdAt: String,
    val body: String,
    val segments: Int,
    val media: List<MediaItemResponse>? = null,
    val isIncoming: Boolean,
    val isFavorite: Boolean? = null,
    val ai: MessageAiResponse? = null,
) {

    /**
     * Delivery status of a message; the server writes it as its lower-case name.
     */
    @Serializable(with = MessageStatusSerializer::class)
    enum class MessageStatus {
        ACCEPTED,
        QUEUED,
        SENDING,
        SENT,
        RECEIVING,
        RECEIVED,
        DELIVERED,
        UNDELIVERED,
        FAILED;

        fun apiValue(): String = name.lowercase()
    }
}
