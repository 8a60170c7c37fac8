package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable
import unnamed.CallStatusResponseSerializer

/**
 * Status of a call as the server sends it; k() is its string on the wire.
 */
@Serializable(with = CallStatusResponseSerializer::class)
enum class CallStatusResponse(private val code: String) {
    QUEUED("queued"),
    RINGING("ringing"),
    IN_PROGRESS("in-progress"),
    PROGRESS("progress"),
    COMPLETED("completed"),
    BUSY("busy"),
    NO_ANSWER("no-answer"),
    CANCELLED("canceled"),
    FAILED("failed"),
    DELETED("deleted");

    fun k(): String = code
}
