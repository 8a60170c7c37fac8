package unnamed

/**
 * Whether the app's main screen is in front: NOT_INITIALIZED until MainActivity first starts,
 * then FOREGROUND or BACKGROUND as it starts and stops.
 */
enum class ForegroundState {
    NOT_INITIALIZED,
    FOREGROUND,
    BACKGROUND,
}
