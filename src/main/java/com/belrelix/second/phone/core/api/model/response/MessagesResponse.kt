/*
 * Deserializes a timestamped message batch; the JSON key "list" is read into items.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessagesResponse(
    val timestamp: Long,
    @SerialName("list")
    val items: List<MessageResponse>,
)
