/*
 * Gson request body that sends chat ids under the JSON key "ids", defaulting to an empty list.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.messages

import com.google.gson.annotations.SerializedName

data class BodyDeleteChat(
        @SerializedName("ids") val listIds: List<Long> = ArrayList()
)
