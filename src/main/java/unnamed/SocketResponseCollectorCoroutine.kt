/*
 * Forwards every response from the Telnyx client's socket flow to the call provider.
 * collectSocketResponses suspends for as long as the flow keeps emitting. Responses are handled
 * one at a time, in emission order, because emit waits for the handler to finish before the next
 * value is taken.
 */
package unnamed

import com.telnyx.webrtc.sdk.TelnyxClient
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SocketResponseCollectorCoroutine(
    private val client: TelnyxClient,
    private val provider: TelnyxCallProvider
) {

    suspend fun collectSocketResponses() {
        client.socketResponseFlow.collect(SocketResponseEmitter(provider))
    }

    private class SocketResponseEmitter(
        private val provider: TelnyxCallProvider
    ) : FlowCollector<SocketResponse<ReceivedMessageBody>> {

        override suspend fun emit(value: SocketResponse<ReceivedMessageBody>) {
            // Each socket response is handled on the main thread
            withContext(Dispatchers.Main.immediate) {
                provider.handleSocketResponse(value)
            }
        }
    }
}
