// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): the "metadata" entry of a Telnyx call
// push, read with Gson.
package com.telnyx.webrtc.sdk.model

import com.google.gson.annotations.SerializedName

data class PushMetaData(
    @SerializedName("caller_number") val callerNumber: String? = null,
    @SerializedName("call_id") val callId: String? = null
)
