package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyListFlow<T>(private val upstream: Flow2<T>, private val viewModel: UserNumbersViewModel) : Flow2<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Unchecked cast: the collector casts each upstream value to List when it is emitted.
        upstream.collect(EmptyListCollector(collector, viewModel) as FlowCollector<T>)
    }
}
