package unnamed

/**
 * Analytics events of the number purchase: the country and region screens, the number list and
 * the purchase itself.
 */
sealed interface CountryRegionEvent : AppAnalyticsEvent {

    data class ViewChooseCountry(val source: Source) : CountryRegionEvent {
        enum class Source {
            ONBOARDING,
            APP
        }
    }

    data object ChooseCountryTap : CountryRegionEvent
    data object ViewChooseRegion : CountryRegionEvent
    data object ChooseRegionTap : CountryRegionEvent
    data object ViewAvailableNumbers : CountryRegionEvent

    data class GetNumberTap(val screen: Screen) : CountryRegionEvent

    data class NumberListOpen(val screen: Screen) : CountryRegionEvent

    // A number was bought
    data class BuyNumberSuccess(
        val service: COUNTRY_SERVICE_TYPE,
        val country: String,
        val number: String,
        val region: String?,
        val useCase: String,
        val useSubcase: Any?
    ) : CountryRegionEvent

    // A number was picked
    data class GetNumberSuccessAlt(
        val country: String,
        val number: String,
        val region: String?,
        val useCase: String,
        val useSubcase: Any?
    ) : CountryRegionEvent

    // The screen the purchase was started from
    enum class Screen {
        CONTACTS,
        RECENTS,
        MESSAGES,
        KEYPAD
    }
}
