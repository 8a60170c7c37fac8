/*
 * Merges a flow of flows into one channel, collecting at most `concurrency` inner flows at once.
 * produceIn starts a producer coroutine that runs collectTo. collectTo collects the outer flow,
 * and for each inner flow MergeCollector takes a semaphore permit and launches a child that
 * forwards values into the shared ChannelCollector. While all permits are held, the outer
 * collection suspends. fuse rebuilds the operator with new buffering settings and the same source
 * and concurrency.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal class ChannelFlowMerge<T>(
    val source: Flow2<Flow2<T>>,
    private val concurrency: Int,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowProducer<T>(context, capacity, onBufferOverflow) {

    override fun produceIn(scope: CoroutineScope): ReceiveChannel2<T> {
        val block = collectToFun
        val channel = createChannel<T>(capacity, 4, onBufferOverflow)
        val producer = ChannelProducer(combineContext(scope, context), channel)
        producer.start(CoroutineStart.DEFAULT, producer, block)
        return producer
    }


    override fun describeParams(): String =
        "concurrency=$concurrency"

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // The kotlinx Semaphore rejects a permit count below 1, so concurrency must be positive.
        val semaphore = Semaphore(concurrency)
        val sink = ChannelCollector(scope)
        source.collect(MergeCollector(coroutineContext[Job], semaphore, scope, sink))
    }

    class MergeCollector<T>(
        private val job: Job?,
        private val semaphore: Semaphore,
        private val scope: ProducerScope<T>,
        private val sink: ChannelCollector<T>
    ) : FlowCollector<Flow2<T>> {
        override suspend fun emit(value: Flow2<T>) {
            // New inner flows stop being taken once the collecting job is cancelled; a null job
            // skips this check.
            job?.ensureActive()
            semaphore.acquire()

            scope.launch {
                try {
                    value.collect(sink)
                } finally {
                    semaphore.release()
                }
            }
        }
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlowProducer<T> =
        ChannelFlowMerge(
            source,
            concurrency,
            context,
            capacity,
            onBufferOverflow
        )

}
