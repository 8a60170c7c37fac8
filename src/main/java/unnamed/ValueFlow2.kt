/*
 * A flow that emits its one stored value, possibly null, to each collector and then completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class ValueFlow<T>(private val value: T?) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        collector.emit(value)
    }
}
