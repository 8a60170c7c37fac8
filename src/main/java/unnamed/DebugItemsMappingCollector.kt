/*
 * Passes each value it receives through transform and emits the resulting flow to collector, one
 * emission per value, in order.
 */
package unnamed

import com.belrelix.second.phone.feature.debug.ui.DebugViewModel.DebugItemsCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DebugItemsMappingCollector<T>(
    @JvmField val collector: FlowCollector<Flow<Any?>>,
    @JvmField val transform: DebugItemsCollector
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(transform(value))
    }
}
