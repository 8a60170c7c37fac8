/*
 * Runs a transform on each upstream value in its own child coroutine and cancels the transform
 * still running for the previous value, so only the latest value's transform finishes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ChannelFlowTransformLatest<T, R>(
    @JvmField internal val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : cl0<T, R>(capacity, onBufferOverflow, flow, context) {

    override fun e(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): yk0<R> {
        return ChannelFlowTransformLatest(transform, d_3, context, capacity, onBufferOverflow)
    }

    /**
     * The surrounding coroutineScope keeps collection open until the last launched transform
     * completes.
     */
    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            val latestJob = LatestJobHolder<Job>()
            d_3.collect(LatestCollector(latestJob, this, this@ChannelFlowTransformLatest, collector))
        }
    }
}
