package unnamed

/** Whether number selection was opened from the app or from onboarding; kept in args by name. */
enum class NumberCountrySource {
    APP,
    ONBOARDING,
}

/** The same source under the names the v2 number-selection args and their callers use. */
typealias CountrySelectionSource = NumberCountrySource

typealias NumberSource = NumberCountrySource

typealias SelectNumberType = NumberCountrySource
