package unnamed

/**
 * Data objects are single instances, so events compare by identity and print by name.
 */
sealed interface DailyBonusEvent : AppAnalyticsEvent {

    data object DailyBonusNotificationOpened : DailyBonusEvent

    data object DailyBonusReceived : AppAnalyticsEvent, DailyBonusEvent

    companion object {
        /** The daily bonus notification was opened (the name MainActivity uses). */
        val NotificationOpened: DailyBonusEvent = DailyBonusNotificationOpened
    }
}
