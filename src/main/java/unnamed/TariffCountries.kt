/*
 * Pairs the origin and destination countries of a tariff for display.
 */
package unnamed

data class TariffCountriesUi(
    val fromCountry: TariffCountryUi,
    val toCountry: TariffCountryUi,
)
