package unnamed

/** Fragment-result keys shared by the screens that post them and the screens that listen. */
object ResultKeys {
    /** The microphone permission screen was left without the permission. */
    @JvmField
    val MICROPHONE_CANCEL = ScreenKey<Unit>("MicrophonePermissionCancel")

    /** The phone verification flow finished. */
    @JvmField
    val Verification = ScreenKey<Unit>("Verification")
}
