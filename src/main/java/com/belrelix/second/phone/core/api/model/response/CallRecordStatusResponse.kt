package com.belrelix.second.phone.core.api.model.response

/**
 * Status of a call recording as the server sends it; value is its string on the wire. Statuses
 * the app does not know decode to PENDING.
 */
enum class CallRecordStatusResponse(val value: String) {
    PENDING("pending")
}
