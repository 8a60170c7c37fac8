package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for a verification code to be sent to one of the user's numbers.
 */
@Serializable
data class SendCodeToNumberRequest(
    @SerialName("number_id")
    val numberId: String
)
