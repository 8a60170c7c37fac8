/*
 * Converts Telnyx SDK calls and audio devices into the app's TelnyxCall and AudioRoute types, as
 * extensions that callers use from within the object's scope.
 */
package unnamed

import com.telnyx.webrtc.sdk.Call
import com.telnyx.webrtc.sdk.model.AudioDevice

object TelnyxCallMapper {
    /**
     * sdkVersion is always empty. direction is null when there is no invite response.
     */
    fun Call.toCallInfo() =
        TelnyxCall(
            id = this.callId.toString(),
            from = this.inviteResponse?.callerIdNumber,
            to = "",
            sessionId = this.sessionId,
            legId = this.telnyxLegId?.toString(),
            telnyxSessionId = this.telnyxSessionId?.toString(),
        )

    /**
     * With no else branch, this when compiles only while it names every AudioDevice value.
     */
    fun AudioDevice.toAudioRoute(): AudioRoute =
        when (this) {
            AudioDevice.BLUETOOTH -> AudioRoute.BLUETOOTH_HEADSET
            AudioDevice.LOUDSPEAKER -> AudioRoute.SPEAKERPHONE
            AudioDevice.PHONE_EARPIECE -> AudioRoute.EARPIECE
        }
}
