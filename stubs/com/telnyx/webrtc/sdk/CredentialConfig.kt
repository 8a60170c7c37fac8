// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): the SIP credential login settings.
package com.telnyx.webrtc.sdk

import com.telnyx.webrtc.sdk.model.LogLevel

data class CredentialConfig(
    val sipUser: String,
    val sipPassword: String,
    val sipCallerIDName: String?,
    val sipCallerIDNumber: String?,
    val fcmToken: String?,
    val ringtone: Any?,
    val ringBackTone: Int?,
    val logLevel: LogLevel = LogLevel.NONE,
    val customLogger: Any? = null,
    val autoReconnect: Boolean = false
)
