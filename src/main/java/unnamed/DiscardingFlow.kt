/*
 * Each collection routes the upstream through a DropFlowCollector with a fresh CountHolder, so
 * counts never carry over between collections.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscardingFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val totalDiscardedItems = CountHolder()

        val dropCollector = DropFlowCollector(totalDiscardedItems, collector)
        upstream.collect(dropCollector)
    }
}
