/*
 * Passes through only RecentTabState.Data values from an upstream flow by wrapping each collector
 * that collects it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(
    val upstream: ValueFlow,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector<Any?>(collector))
    }

    class FilterIsInstanceCollector<T>(
        val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // All other values are dropped silently, and kept values stay in upstream order.
            if (value is RecentTabState.Data) downstream.emit(value)
        }
    }
}
