// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): log levels of the client.
package com.telnyx.webrtc.sdk.model

enum class LogLevel {
    NONE
}
