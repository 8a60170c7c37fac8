/*
 * Login reply decoded from JSON: a token plus the ttl key, read into exp.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val token: String,
    @SerialName("ttl")
    val exp: Long
)
