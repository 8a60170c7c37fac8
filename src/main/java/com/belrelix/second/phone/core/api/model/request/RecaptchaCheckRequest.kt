package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

/**
 * The reCAPTCHA token the device got, for the server to verify.
 */
@Serializable
data class RecaptchaCheckRequest(
    val token: String
)
