/*
 * Turns each section state from source into a tab enum through TabMapper and emits it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TabSelectionFlow(val source: SectionStateFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapped = TabSelectionCollector<Any?>(collector)
        source.collect(mapped)
    }

    internal class TabSelectionCollector<T>(val baseCollector: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every value must be a SectionMapper.State; any other value fails the cast and ends
            // collection.
            val tab: Enum<*> = TabMapper.map((value as SectionMapper.State).section)
            baseCollector.emit(tab)
        }
    }
}
