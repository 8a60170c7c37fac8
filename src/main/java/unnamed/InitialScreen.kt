package unnamed

/**
 * The screen the app opens on: sign-in, onboarding (no number yet) or the main screen.
 */
enum class InitialScreen {
    LOGIN,
    ONBOARDING,
    MAIN,
}
