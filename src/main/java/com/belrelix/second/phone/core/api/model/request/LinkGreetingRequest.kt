package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sets the voicemail greeting of a number; a null greetingId unlinks it.
 */
@Serializable
data class LinkGreetingRequest(
    @SerialName("greeting_id")
    val greetingId: Long?,
    @SerialName("phone_id")
    val phoneId: Long
)
