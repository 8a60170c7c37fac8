/*
 * Collection is lazy. Each collector is wrapped, so every upstream value is cast to
 * MainState.Content and its inner value is converted before reaching downstream. Any other value
 * throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every value of [upstream] through [SectionMapper.toSection]. */
class MappingFlow2(private val upstream: SourceFlow) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappingCollector(collector))
    }

    private class MappingCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            downstream.emit(SectionMapper.toSection((value as MainState.Content).value))
        }
    }
}
