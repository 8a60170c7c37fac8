/*
 * Serializable pair of number strings whose keys become the snake_case user_number and
 * contact_number when encoded.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranscribeMessagesRequest(
    @SerialName("user_number") val userNumber: String,
    @SerialName("contact_number") val contactNumber: String
)
