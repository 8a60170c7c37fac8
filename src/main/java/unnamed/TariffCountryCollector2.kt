/*
 * Adapts a collector of countries to a flow of pairs, forwarding each pair's second value.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
class TariffCountryCollector2 (private val collector: FlowCollector<TariffCountry>) : FlowCollector<Pair<*, TariffCountry?>?> {
    override suspend fun emit(value: Pair<*, TariffCountry?>?) {
            // A null pair or a null country emits nothing downstream.
            value?.second?.let { collector.emit(it) }
    }
}
