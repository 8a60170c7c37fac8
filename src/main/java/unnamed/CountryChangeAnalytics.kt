/*
 * Tracks a tariff country choice by sending TariffsCountryFrom with the country's code through the
 * view model's analytics().
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.ui.tariffs.TariffPlansViewModel
import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry

class CountryChangeAnalytics(private val viewModel: TariffPlansViewModel) {

    suspend fun emit(country: TariffCountry) {
        viewModel.analytics().track(
            TariffsEvent.TariffsCountryFrom(
                country.code
            )
        )
    }
}
