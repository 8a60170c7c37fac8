// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): the SIP credential login settings.
// The voice service they would log in to can't be reached from here, so nothing reads them.
package com.telnyx.webrtc.sdk

import com.telnyx.webrtc.sdk.model.LogLevel

class CredentialConfig(
    sipUser: String,
    sipPassword: String,
    sipCallerIDName: String?,
    sipCallerIDNumber: String?,
    fcmToken: String?,
    ringtone: Any?,
    ringBackTone: Int?,
    logLevel: LogLevel,
    customLogger: Any?,
    autoReconnect: Boolean
)
