package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The AI-notes state of one conversation: status 0 ready, 1 pending, 2 no result.
 */
@Serializable
data class ConversationSettingsResponse(
    @SerialName("status")
    val rawStatus: Int,
    @SerialName("user_number")
    val userNumber: String,
    @SerialName("contact_number")
    val contactNumber: String
)
