/*
 * Gson model of one media attachment; MessageApi reads only the first item's uuid to build its
 * image URL.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.messages

import com.google.gson.annotations.SerializedName

data class MediaItem(
        @SerializedName("uuid") val uuid: String,
        @SerializedName("status") val status: Int,
        @SerializedName("type") val type: String
)
