/*
 * Adapts a flow of country pairs into a flow of TariffCountries UI models. collect wraps the
 * downstream collector and then collects the upstream FilterNotNullFlow, so nothing is mapped
 * until something collects. Each upstream value becomes a pair of TariffCountryUi values, and
 * these go out as one combined emission.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.flow.Flow

internal class TariffPairFlow(
    private val countries: FilterNotNullFlow,
    private val viewModel: TariffsViewModel
) : Flow<TariffCountries> {
    override suspend fun collect(collector: FlowCollector<TariffCountries>) {
        val mapCollector = TariffPairCollector(collector, viewModel)
        countries.collect(mapCollector)
    }

    private class TariffPairCollector(
        private val downstream: FlowCollector<TariffCountries>,
        viewModel: TariffsViewModel
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // An unchecked cast: a value that is not a Pair throws ClassCastException, and because
            // of erasure the element types are never checked at runtime.
            val (first, second) = value as Pair<TariffCountry, TariffCountry>
            // Both sides are mapped the same way: flag from the country code, name from the name.
            val firstUi = with(first) {
                TariffCountryUi(
                    flag = flagImagePath(this.code),
                    name = name.textFrom
                )
            }
            val secondUi = with(second) {
                TariffCountryUi(
                    flag = flagImagePath(this.code),
                    name = name.textFrom
                )
            }

            downstream.emit(
                value = TariffCountries(
                    first = firstUi,
                    second = secondUi
                )
            )
        }
    }
}
