package unnamed

/**
 * The app's analytics front for typed events (AnalyticsSenderImpl): sets the user id on the back
 * ends, flushes them, and maps and sends each event. track, send and log are the names the
 * screens call trackEvent by.
 */
interface AnalyticsTracker3 {

    fun setUserId(userId: String?)

    fun flush()

    fun trackEvent(event: AnalyticsEvent3)

    fun track(event: AnalyticsEvent3) = trackEvent(event)

    fun send(event: AnalyticsEvent3) = trackEvent(event)

    fun log(event: AnalyticsEvent3) = trackEvent(event)

    fun sendEvent(event: AnalyticsEvent3) = trackEvent(event)

    /** The same event, as the call recorder reports it when it stops. */
    fun emitDependencyEvent(event: AnalyticsEvent3) = trackEvent(event)

    /** The user id under the name the profile sync sets it by. */
    fun update(userId: String?) = setUserId(userId)

    fun post(event: AnalyticsEvent3) = trackEvent(event)
}
