/*
 * Maps each value of source through transform and passes the result to the downstream collector in
 * source order. collect wraps that collector and hands it to source.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlatMapMergeFlow(val source: Flow<Any?>, val transform: HolderTransform) : Flow<Flow<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Flow<Any?>>) {
        val mapped = FlatMapMergeCollector<Any?>(collector as FlowCollector<Any?>, transform)
        source.collect(mapped)
    }

    internal class FlatMapMergeCollector<T>(val baseCollector: FlowCollector<Any?>, val transform: HolderTransform) :
            FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val downstream = baseCollector
            // The transform runs before emit, so a throwing transform ends collection before
            // anything reaches downstream.
            val transformed = transform.invoke(value)
            downstream.emit(transformed)
        }
    }
}
