package unnamed

/** Where the credits screen was opened from; reported as its screen name. */
enum class CreditsSource {
    ACCOUNT,
    SHOW,
}
