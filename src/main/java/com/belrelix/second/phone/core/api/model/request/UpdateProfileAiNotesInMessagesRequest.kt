/*
 * Serializable request body holding one required integer, encoded under the key
 * "ai_notes_messages_ab_test" rather than its property name.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileAiNotesInMessagesRequest(
    @SerialName("ai_notes_messages_ab_test")
    val aiNotesMessagesAbTest: Int,
)
