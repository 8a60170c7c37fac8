/*
 * Wraps an Int flow so each emitted count reaches the downstream collector as a Boolean, through
 * one PositiveCountCollector created per collect call.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream count to whether it is greater than zero. */
class PositiveCountFlow(
    upstream: Flow<Int>
) : Flow<Boolean> {

    @JvmField
    val upstream: Flow<Int> = upstream

    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        upstream.collect(PositiveCountCollector(downstream))
    }

    class PositiveCountCollector(
        @JvmField val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            // Zero and negative counts both emit false; 1 emits true.
            downstream.emit(value > 0)
        }
    }
}
