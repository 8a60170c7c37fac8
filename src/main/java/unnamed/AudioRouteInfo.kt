package unnamed

/** An audio output a call can use, and its position in the provider's list of outputs. */
data class AudioRouteInfo(
    val route: AudioRoute,
    val order: Int
) {
    val index: Int get() = order
}

/** The route with its index in the Twilio provider's device list. */
typealias IndexedAudioRoute = AudioRouteInfo
