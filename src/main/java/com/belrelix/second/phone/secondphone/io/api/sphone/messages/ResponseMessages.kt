/*
 * Gson response holding a timestamp and a batch of messages under "list".
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.messages

import com.google.gson.annotations.SerializedName

data class ResponseMessages(
        @SerializedName("timestamp") val timestamp: Long,
        @SerializedName("list") val messages: List<MessageApi>
)
