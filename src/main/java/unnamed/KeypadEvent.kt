package unnamed

/**
 * Analytics events of the keypad screen.
 */
sealed interface KeypadEvent : AppAnalyticsEvent {
    data object ViewKeypad : KeypadEvent
    data object CallViaKeypad : KeypadEvent
    data object FlagTap : KeypadEvent
}
