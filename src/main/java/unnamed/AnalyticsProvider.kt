package unnamed

/**
 * The analytics back ends an event can go to.
 */
enum class AnalyticsProvider {
    AMPLITUDE,
    FIREBASE
}
