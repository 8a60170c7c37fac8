package unnamed

/**
 * Analytics events of the tariffs screen and its country pickers.
 */
sealed interface TariffsEvent : AnalyticsEvent3 {
    data object ViewTariffs : TariffsEvent
    data object TariffsCountryFrom : TariffsEvent
    data object TariffsCountryTo : TariffsEvent
}
