/*
 * Collects upstream through EmptyListCollector, so each upstream value reaches the collector as a
 * Boolean.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyListFlow<T>(private val upstream: Flow<T>, private val viewModel: UserNumbersViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EmptyListCollector(collector, viewModel) as FlowCollector<T>)
    }
}
