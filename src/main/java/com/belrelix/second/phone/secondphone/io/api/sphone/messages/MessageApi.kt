/*
 * Gson model for messages exchanged with the server, plus conversion of received messages into
 * MessageDbModel rows. The two conversion methods differ only in argument order and two boolean
 * flags. toMessageAsMy swaps to and from and passes true twice, while toMessageAsRecipient keeps
 * the order and passes false twice. The companion builders create outgoing SMS or MMS bodies,
 * leaving fields the server fills in as null.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.messages

import com.belrelix.second.phone.secondphone.io.db.messages.MessageDbModel
import com.belrelix.second.phone.secondphone.util.getMmsUrl

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class MessageApi(
        @SerializedName("id") val id: Long?,
        @SerializedName("uuid") val uuid: String,
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String,
        @SerializedName("status") val status: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("body") val body: String?,
        @SerializedName("sender_type") val senderType: Int?,
        @SerializedName("image") val image: String?, // base64 format
        @SerializedName("media_items") val mediaItems: List<MediaItem>?
) {

    /**
     * Returns null unless both the server id and at least one media item are present; any items
     * after the first are ignored.
     */
    private fun getMmsRemoteImageUrl(): String? {
        val uuid = mediaItems?.firstOrNull()?.uuid
        if (uuid != null && id != null) {
            return getMmsUrl(messageId = id.toString(), mediaUuid = uuid)
        }
        return null
    }

    /**
     * Both converters throw if date or status is null, because parse and !! require them, and date
     * must match the getSdfInUTC pattern.
     */
    fun toMessageAsMy() = MessageDbModel(
            to,
            from,
            body ?: "",
            true,
            true,
            uuid,
            getSdfInUTC().parse(date).time,
            status!!,
            id,
            null,
            this.getMmsRemoteImageUrl()
    )

    fun toMessageAsRecipient() = MessageDbModel(
            from,
            to,
            body ?: "",
            false,
            false,
            uuid,
            getSdfInUTC().parse(date).time,
            status!!,
            id,
            null,
            this.getMmsRemoteImageUrl()
    )

    companion object {
        fun buildRequestBody(to: String, from: String, body: String?, uuid: String) =
                MessageApi(null, uuid, from, to, null, null, body, null, null, null)

        fun buildMmsRequestBody(to: String, from: String, imageBase64: String, uuid: String) =
                MessageApi(null, uuid, from, to, null, null, null, null, imageBase64, null)

        // Builds a new formatter on each call, so callers never share SimpleDateFormat state. The
        // quoted 'Z' is matched as plain text, not as a zone, so the UTC setting below is what
        // makes parsed times UTC.
        fun getSdfInUTC(): SimpleDateFormat {
            return SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    }
}
