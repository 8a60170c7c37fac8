package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(val upstream: Flow<List<Session>>, val settings: HomeTabViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedBooleanCollector(collector, settings))
    }

    class MappedBooleanCollector(val delegate: FlowCollector<Boolean>, val viewModel: HomeTabViewModel) : FlowCollector<List<Session>> {
        override suspend fun emit(value: List<Session>) {
            // True only while paid (a subscription or a number that is not free) and no session is both unlocked and usable; an empty list
            // with premium emits true.
            delegate.emit(viewModel.bannerManager.fetchSettings() && value.none { it.isLocked.not() && it.isUsable })
        }
    }
}
