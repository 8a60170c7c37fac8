package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable
import unnamed.CallRecordStatusResponseSerializer

/**
 * Status of a call recording as the server sends it; value is its string on the wire. Statuses
 * the app does not know decode to PENDING.
 */
@Serializable(with = CallRecordStatusResponseSerializer::class)
enum class CallRecordStatusResponse(val value: String) {
    PENDING("pending")
}
