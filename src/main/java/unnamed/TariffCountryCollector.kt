/*
 * Passes the country from each emitted pair to the downstream collector; a null pair emits
 * nothing.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.flow.FlowCollector

class TariffCountryCollector(
    private val downstream: FlowCollector<TariffCountry>
) : FlowCollector<Pair<TariffCountry, TariffId?>?> {

    override suspend fun emit(value: Pair<TariffCountry, TariffId?>?) {
        value?.first?.let { downstream.emit(it) }
    }
}
