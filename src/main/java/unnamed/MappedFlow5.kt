/*
 * Turns each list the subscriptions source emits into a NumberState and forwards it to the
 * downstream collector, one state per list, in the same coroutine and without buffering.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow5(val source: ActiveSubscriptionsFlow) : Flow<NumberState> {

    override suspend fun collect(collector: FlowCollector<NumberState>) {
        source.collect(MappingCollector(collector))
    }

    /** Maps each emitted list to a [NumberState]: non-empty lists become [NumberState.Expired]. */
    class MappingCollector(private val collector: FlowCollector<NumberState>) : FlowCollector<List<Any>> {

        override suspend fun emit(value: List<Any>) {
            val state = if (value.isNotEmpty()) {
                // Unchecked cast, so element types are not checked at this point.
                @Suppress("UNCHECKED_CAST") NumberState.Expired(value as List<Session>)
            } else {
                NumberState.Empty
            }
            collector.emit(state)
        }
    }
}
