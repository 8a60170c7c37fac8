package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The user's numbers as rows of the home tab's list: hidden ones dropped (MappingCollector). */
internal class MappedContactsFlow(
    private val upstream: Flow<List<SubscriptionModel>>,
    private val viewModel: HomeTabViewModel,
) : Flow<List<AppNumberUi>> {
    override suspend fun collect(collector: FlowCollector<List<AppNumberUi>>) {
        upstream.collect(MappingCollector(collector, viewModel))
    }
}
