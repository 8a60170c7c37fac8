package unnamed

/**
 * An event of the app's own analytics (screens, taps, results); AnalyticsSenderImpl turns each one
 * into the AnalyticsEvent that is sent.
 */
sealed interface AppAnalyticsEvent
