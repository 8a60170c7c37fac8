package unnamed

/**
 * Analytics events of the business hours (do not disturb) screen.
 */
sealed interface BusinessHoursEvent : AppAnalyticsEvent {
    // Back from the screen, with the state the feature was left in
    data class BusinessHoursBack(val status: STATUS) : BusinessHoursEvent
}
