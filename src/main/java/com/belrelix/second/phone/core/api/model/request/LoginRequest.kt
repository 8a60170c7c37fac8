package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

/** Signs the device in: its push token, its id and the number it was referred by, if any. */
@Serializable
data class LoginRequest(
    val firebaseToken: String,
    val deviceId: String?,
    val referralNumber: String?
)
