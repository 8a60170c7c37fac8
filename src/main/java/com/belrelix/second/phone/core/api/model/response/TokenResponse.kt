/*
 * Models a token payload with the JSON keys identifier, fcm_token and apn_token, where only
 * apn_token may be null.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val identifier: String,
    @SerialName("fcm_token")
    val fcmToken: String,
    @SerialName("apn_token")
    val apnToken: String?,
)
