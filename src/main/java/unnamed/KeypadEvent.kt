package unnamed

/**
 * Analytics events of the keypad screen.
 */
sealed interface KeypadEvent : AnalyticsEvent3 {
    data object ViewKeypad : KeypadEvent
    data object CallViaKeypad : KeypadEvent
    data object FlagTap : KeypadEvent
}
