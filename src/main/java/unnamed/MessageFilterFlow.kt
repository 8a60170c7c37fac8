/*
 * Passes on only upstream values that are MessageTabState.Item, dropping the rest while collection
 * continues.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageFilterFlow(private val upstream: ValueFlow<Any?>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (value is MessageTabState.Item) {
                collector.emit(value)
            }
        }
    }
}
