/*
 * Each collection subscribes to the subscription flow and sends every list through
 * MappingCollector, so collectors receive only visible numbers as UI models.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleNumbersFlow(
    private val upstream: Flow<List<SubscriptionModel>>,
    private val mapper: HomeTabViewModel
) : Flow<List<AppNumberUi>> {
    override suspend fun collect(collector: FlowCollector<List<AppNumberUi>>) {
        upstream.collect(MappingCollector(collector, mapper))
    }
}
