package unnamed

/**
 * A tap on a screen's number field while the user has no number yet.
 */
sealed interface NullNumberEvent : AppAnalyticsEvent {
    data class NullNumberTap(val placement: String) : NullNumberEvent
}
