// Stand-in for the Telnyx WebRTC SDK (not on Maven Central). The Telnyx voice service can't be
// reached from here: connect reports that no connection could be made, as the SDK does without a
// network; calls are kept and ended locally, and each change is sent on socketResponseFlow.
package com.telnyx.webrtc.sdk

import android.content.Context
import com.telnyx.webrtc.sdk.model.AudioDevice
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.model.SocketStatus
import com.telnyx.webrtc.sdk.verto.receive.ByeResponse
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TelnyxClient(context: Context) {

    // The last response is replayed: connect answers at once, before the caller's collector may
    // have subscribed, and the answer must not be lost.
    private val responses = MutableSharedFlow<SocketResponse<ReceivedMessageBody>>(replay = 1, extraBufferCapacity = 64)

    val socketResponseFlow: SharedFlow<SocketResponse<ReceivedMessageBody>> get() = responses

    private val calls = LinkedHashMap<UUID, Call>()

    val activeCalls: Map<UUID, Call> get() = calls

    fun connect(credentialConfig: CredentialConfig, txPushMetaData: String? = null) {
        responses.tryEmit(SocketResponse(SocketStatus.LOADING))
        responses.tryEmit(SocketResponse(SocketStatus.ERROR, errorMessage = "No Network Connection", errorCode = -1))
    }

    fun newInvite(
        callerName: String,
        callerNumber: String,
        destinationNumber: String,
        clientState: String,
        customHeaders: Map<String, String>? = null
    ): Call {
        val call = Call(UUID.randomUUID(), UUID.randomUUID().toString())
        calls[call.callId] = call
        return call
    }

    fun endCall(callId: UUID) {
        if (calls.remove(callId) != null) {
            responses.tryEmit(
                SocketResponse(
                    SocketStatus.MESSAGERECEIVED,
                    ReceivedMessageBody(SocketMethod.BYE.methodName, ByeResponse(callId))
                )
            )
        }
    }

    fun setAudioOutputDevice(audioDevice: AudioDevice) {
        // No call ever connects to the voice service here, so no call audio plays to route.
    }

    fun disablePushNotification() {
        // The voice service, which sends the call pushes, can't be reached from here.
    }

    fun disconnect() {
        calls.clear()
        responses.tryEmit(SocketResponse(SocketStatus.DISCONNECT))
    }
}
