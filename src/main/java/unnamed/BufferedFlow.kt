/*
 * Wraps a source flow as a ChannelFlowTransform that forwards every value unchanged, so buffering
 * and context come only from the capacity, overflow policy and context passed in.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class BufferedFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    // -3 marks an optional channel
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowTransform<T, T>(capacity, onBufferOverflow, flow, context) {

    override suspend fun collectFlow(downstream: FlowCollector<T>) {
        flow.collect(downstream)
    }

    /**
     * Fusing with later operators rebuilds around the same source flow, and dropping channel
     * operators returns that source.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BufferedFlow(flow, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T> = flow
}
