package unnamed

/**
 * Analytics events of the settings entry: its view and the tap on it, each sent under its own
 * name.
 */
sealed interface UiEvent : AppAnalyticsEvent {
    data object ShowEvent : UiEvent {
        val name: String
            get() = toString()
    }

    data object TapSettingsEvent : UiEvent {
        val name: String
            get() = toString()
    }
}
