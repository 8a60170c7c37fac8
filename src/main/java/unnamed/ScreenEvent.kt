package unnamed

/**
 * Sealed, so a `when` over screen events can be checked for exhaustiveness.
 */
sealed interface ScreenEvent : AnalyticsEvent {
    object OptionA : ScreenEvent
    object OptionB : ScreenEvent
    object OptionC : ScreenEvent
    object OptionD : ScreenEvent
    object OptionE : ScreenEvent
    object OptionF : ScreenEvent
    object OptionG : ScreenEvent
}
