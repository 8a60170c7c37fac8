// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): one event of the client's socket,
// with the received message or the error.
package com.telnyx.webrtc.sdk.verto.receive

import com.telnyx.webrtc.sdk.model.SocketStatus
import java.util.UUID

data class SocketResponse<out T>(
    val status: SocketStatus,
    val data: T? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)

/** A received Verto message: its method name and its parsed result. */
data class ReceivedMessageBody(val method: String, val result: ReceivedResult?)

/** Base of the parsed results of received messages. */
sealed class ReceivedResult

data class InviteResponse(
    val callId: UUID,
    val callerIdNumber: String
) : ReceivedResult()

data class ByeResponse(val callId: UUID) : ReceivedResult()
