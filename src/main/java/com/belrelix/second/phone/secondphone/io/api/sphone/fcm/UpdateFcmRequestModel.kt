/*
 * Gson request body whose token may be null, under key token.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.fcm

import com.google.gson.annotations.SerializedName

data class UpdateFcmRequestModel(
    @SerializedName("token")
    val token: String?
)
