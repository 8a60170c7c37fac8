package unnamed

/**
 * Processes analytics events for a single [AnalyticsProvider].
 */
interface RequestProcessor {
    /**
     * Analytics backend provider associated with this processor.
     */
    val type: AnalyticsProvider

    /**
     * Processes an [AnalyticsEvent].
     *
     * @param event analytics event to process
     */
    fun process(event: AnalyticsEvent)
}
