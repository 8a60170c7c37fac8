// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): one call of the client.
package com.telnyx.webrtc.sdk

import com.telnyx.webrtc.sdk.verto.receive.InviteResponse
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Call(
    val callId: UUID,
    val sessionId: String,
    val inviteResponse: InviteResponse? = null
) {
    var telnyxSessionId: UUID? = null
    var telnyxLegId: UUID? = null

    private val muted = MutableStateFlow(false)

    /** True while the microphone of this call is muted. */
    val isMuteStatus: StateFlow<Boolean> get() = muted

    fun acceptCall(callId: UUID, destinationNumber: String) {
        // The answer would go to the voice service, which can't be reached from here.
    }

    fun onMuteUnmutePressed() {
        muted.value = !muted.value
    }
}
