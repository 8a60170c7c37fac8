/*
 * Describes one call record decoded from JSON with kotlinx.serialization, where each JSON key is
 * mapped to a property by its serial name.
 */
package com.belrelix.second.phone.core.api.model.response

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Instant fields are contextual, so the Json instance must register an Instant serializer; of
 * all fields only country_to may be null.
 */
@Serializable
data class CallResponse(
    @SerialName("id") val id: Long,
    @SerialName("from") val from: String,
    @SerialName("to") val to: String,
    @SerialName("duration") val durationSec: Long,
    @SerialName("country_to") val countryRecipient: String?,
    @SerialName("status") val status: CallStatusResponse,
    @SerialName("date") val date: @Contextual Instant,
    @SerialName("date_updated") val dateUpdated: @Contextual Instant,
    @SerialName("is_read") val isRead: Boolean
)
