package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable
import unnamed.DirectionResponseSerializer

/**
 * Which way a recorded call went, as the server writes it; value is its string on the wire.
 * Directions the app does not know decode to INBOUND.
 */
@Serializable(with = DirectionResponseSerializer::class)
enum class DirectionResponse(val value: String) {
    INBOUND("inbound"),
    OUTBOUND("outbound"),
}
