package unnamed

/**
 * The app's analytics front for typed events (AnalyticsSenderImpl): sets the user id on the back
 * ends, flushes them, and maps and sends each event. track, send and log are the names the
 * screens call trackEvent by.
 */
interface AppAnalyticsTracker {

    fun setUserId(userId: String?)

    fun flush()

    fun trackEvent(event: AppAnalyticsEvent)

    fun track(event: AppAnalyticsEvent) = trackEvent(event)

    fun send(event: AppAnalyticsEvent) = trackEvent(event)

    fun log(event: AppAnalyticsEvent) = trackEvent(event)

    fun sendEvent(event: AppAnalyticsEvent) = trackEvent(event)

    /** The same event, as the call recorder reports it when it stops. */
    fun emitDependencyEvent(event: AppAnalyticsEvent) = trackEvent(event)

    /** The user id under the name the profile sync sets it by. */
    fun update(userId: String?) = setUserId(userId)

    fun post(event: AppAnalyticsEvent) = trackEvent(event)
}
