package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that discards every value; collecting with it only runs the upstream flow.
 */
class StringEmitCollector(
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Emitted values are ignored.
    }

}
