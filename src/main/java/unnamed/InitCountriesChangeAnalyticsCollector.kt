/*
 * Sends a tariff country-change analytics event, carrying the chosen country's code, through the
 * view model's analytics tracker.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry

class InitCountriesChangeAnalyticsCollector(
    private val viewModel: TariffPlansViewModel
) {

    suspend operator fun invoke(country: TariffCountry) {
        viewModel.analyticsTracker.send(
            TariffsEvent.TariffsCountryTo(
                country = country.code
            )
        )
    }
}
