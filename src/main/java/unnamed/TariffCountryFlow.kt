/*
 * Turns a state flow of country and tariff pairs into a flow of countries, skipping null states.
 * Collecting it never completes on its own.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class TariffCountryFlow(
    private val upstream: StateFlow<Pair<TariffCountry, TariffId?>?>
) : Flow<TariffCountry> {

    override suspend fun collect(collector: FlowCollector<TariffCountry>) {
        upstream.collect(TariffCountryCollector(collector))
    }
}
