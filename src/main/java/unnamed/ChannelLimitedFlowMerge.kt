package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelLimitedFlowMerge<T>(
    val sources: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowProducer<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = SendingCollector(scope)
        // Each source is collected in its own coroutine, so emissions interleave and no order
        // between sources is kept.
        for (flow in sources) {
            scope.launch {
                flow.collect(collector)
            }
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlowProducer<T> =
        ChannelLimitedFlowMerge(sources, context, capacity, onBufferOverflow)

    /**
     * Starts a producer coroutine in [scope] that runs [collectTo] into a new channel.
     */
    override fun produceImpl(scope: CoroutineScope): ChannelCoroutine<T> {
        val block = collectToFun
        // With the SUSPEND policy, senders suspend while the channel is full, which pauses the
        // source collectors.
        val channel = Channel<T>(capacity, onBufferOverflow)
        val coroutineContext = scope.newCoroutineContext(context)
        val coroutine = ChannelCoroutine(coroutineContext, channel)
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
        return coroutine
    }
}
