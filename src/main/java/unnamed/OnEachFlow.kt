/*
 * Wraps a flow so every upstream element first goes to transform, then is emitted downstream
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow<T>(
    val upstream: Flow<T>,
    val transform: suspend (T) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { element ->
            transform(element)
            collector.emit(element)
        }
    }
}
