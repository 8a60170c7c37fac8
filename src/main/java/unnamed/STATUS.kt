package unnamed

/**
 * Whether a feature (business hours ...) is on when its screen is left, as analytics reports it.
 */
enum class STATUS {
    ENABLED,
    DISABLED
}
