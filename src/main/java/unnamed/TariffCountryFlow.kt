package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry

internal class TariffCountryFlow(
    private val upstream: StateFlow2<Pair<TariffCountry, TariffId?>?>
) : Flow2<TariffCountry> {

    /**
     * Each upstream value is passed through TariffCountryCollector, which forwards only the
     * country.
     */
    override suspend fun collect(collector: FlowCollector<TariffCountry>) {
        upstream.collect(TariffCountryCollector(collector))
    }
}
