/*
 * Wraps a StateFlow of nullable pairs as a Flow of TariffCountry: collecting it collects the
 * upstream through a TariffCountryCollector2 wrapped around the downstream collector.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
class TariffCountryFlow2 (private val upstream: StateFlow<Pair<*, TariffCountry?>?>) : Flow<TariffCountry> {
    override suspend fun collect(collector: FlowCollector<TariffCountry>): Unit = upstream.collect(TariffCountryCollector2(collector))
}
