package unnamed

/**
 * Sends analytics events: a ready [AnalyticsEvent] goes to the back ends it lists, a typed app
 * event (AppAnalyticsTracker) is mapped to its AnalyticsEvent first. The widget providers report
 * their size when the first widget of a provider is placed.
 */
interface AnalyticsTracker : AppAnalyticsTracker {

    fun track(event: AnalyticsEvent)

    fun trackEvent(event: AnalyticsEvent) = track(event)

    fun track(widgetSize: String) = track(AnalyticsEvent(EVENT_WIDGET_ADDED, mapOf(PARAM_WIDGET_SIZE to widgetSize)))

    fun trackEvent(widgetSize: String) = track(widgetSize)

    fun logEvent(widgetSize: String) = track(widgetSize)

    fun logEvent(event: AnalyticsEvent) = track(event)

    companion object {
        const val EVENT_WIDGET_ADDED = "event_widget_added"
        const val PARAM_WIDGET_SIZE = "size"
    }
}
