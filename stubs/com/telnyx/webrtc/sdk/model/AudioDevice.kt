// Stand-in for the Telnyx WebRTC SDK (com.telnyx.webrtc.sdk, published on JitPack only, not on
// Maven Central): only what the app's Telnyx call provider calls.
package com.telnyx.webrtc.sdk.model

import android.media.AudioDeviceInfo

/** An audio output of a call; [code] is the matching AudioDeviceInfo type. */
enum class AudioDevice(val code: Int) {
    BLUETOOTH(AudioDeviceInfo.TYPE_BLUETOOTH_SCO),
    PHONE_EARPIECE(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
    LOUDSPEAKER(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
}
