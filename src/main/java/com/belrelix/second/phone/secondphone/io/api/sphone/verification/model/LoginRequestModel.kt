/*
 * Carries the device identifier and an authentication message signature, which Gson serializes
 * under the JSON keys shown.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.verification.model

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
    @SerializedName("device_identifier") val deviceId: String,
    @SerializedName("authentication_message_signature") val authSignature: String
)
