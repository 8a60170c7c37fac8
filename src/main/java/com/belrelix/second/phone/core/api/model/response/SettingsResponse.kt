/*
 * Holds the settings reply, reading systemNumber from the JSON key system_number.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponse(
    @SerialName("system_number")
    val systemNumber: String
)
