package unnamed

import com.belrelix.second.phone.feature.debug.ui.DebugViewModel.DebugItemsCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every value of [upstream] to a [Flow] through [transform].
 */
class ChainedFlow(
    @JvmField val upstream: ValueFlow2<*>,
    @JvmField val transform: DebugItemsCollector
) : Flow<Flow<Any?>> {

    override suspend fun collect(collector: FlowCollector<Flow<Any?>>) {
        // Each upstream value is passed through transform, and the resulting Flow itself is
        // emitted without being flattened.
        upstream.collect(MappingCollector<Any?>(collector, transform))
    }
}
