/*
 * Holds credentials decoded from the JSON keys "username" and "password", exposing the username as
 * login; either value may be null.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TelnyxCredentialsData(
    @SerialName("username")
    val login: String?,
    @SerialName("password")
    val password: String?,
)
