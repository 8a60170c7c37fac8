package unnamed

/**
 * Where a call's audio plays: the speaker, the earpiece, a wired or Bluetooth headset, or nowhere
 * (no device selected).
 */
enum class AudioRoute {
    SPEAKERPHONE,
    EARPIECE,
    WIRED_HEADSET,
    BLUETOOTH_HEADSET,
    NONE
}
