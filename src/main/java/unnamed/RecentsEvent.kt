package unnamed

/**
 * Analytics events of the recent calls screen.
 */
sealed interface RecentsEvent : AppAnalyticsEvent {
    data object ViewRecents : RecentsEvent
    data object RecentCallTap : RecentsEvent
    data object RecentInfoTap : RecentsEvent
}
