// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): status of a socket response.
package com.telnyx.webrtc.sdk.model

enum class SocketStatus {
    ESTABLISHED,
    MESSAGERECEIVED,
    ERROR,
    LOADING,
    DISCONNECT
}
