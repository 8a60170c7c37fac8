package unnamed

/**
 * Analytics events of the tariffs screen and its country pickers.
 */
sealed interface TariffsEvent : AppAnalyticsEvent {
    data object ViewTariffs : TariffsEvent
    data class TariffsCountryFrom(val country: String) : TariffsEvent
    data class TariffsCountryTo(val country: String) : TariffsEvent
}
