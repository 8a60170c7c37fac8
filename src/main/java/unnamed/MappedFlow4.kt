/*
 * Collects a recents flow and re-emits each value mapped to a section through SectionMapper.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow4(val upstream: RecentsFlow) : Flow<Any> {
    class MappedFlowCollector(val collector: FlowCollector<Any>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every upstream value is cast to RecentState.Loaded, so any other state throws
            // ClassCastException.
            val section = SectionMapper.toSection((value as RecentState.Loaded).value)
            collector.emit(section)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}
