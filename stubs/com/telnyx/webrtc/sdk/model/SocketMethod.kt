// Stand-in for the Telnyx WebRTC SDK (not on Maven Central): the Verto methods a socket message
// names, by their wire name.
package com.telnyx.webrtc.sdk.model

enum class SocketMethod(val methodName: String) {
    ANSWER("telnyx_rtc.answer"),
    INVITE("telnyx_rtc.invite"),
    BYE("telnyx_rtc.bye"),
    MODIFY("telnyx_rtc.modify"),
    MEDIA("telnyx_rtc.media"),
    INFO("telnyx_rtc.info"),
    CANDIDATE("telnyx_rtc.candidate"),
    END_OF_CANDIDATES("telnyx_rtc.endOfCandidates"),
    AI_CONVERSATION("ai_conversation"),
    RINGING("telnyx_rtc.ringing"),
    CLIENT_READY("telnyx_rtc.clientReady"),
    GATEWAY_STATE("telnyx_rtc.gatewayState"),
    PINGPONG("telnyx_rtc.ping"),
    LOGIN("login"),
    ANONYMOUS_LOGIN("anonymous_login"),
    DISABLE_PUSH("telnyx_rtc.disable_push_notification"),
    ATTACH_CALL("telnyx_rtc.attachCalls"),
    ATTACH("telnyx_rtc.attach")
}
