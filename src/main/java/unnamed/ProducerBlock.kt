/*
 * Runs a stored suspend block as the body of a channel-based flow producer, handing it the
 * ProducerScope to send values through.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

open class ProducerBlock<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowProducer<T>(context, capacity, onBufferOverflow) {

    override suspend fun execute(scope: ProducerScope<T>) {
        scope.block()
    }

    /**
     * copy keeps the same block and changes only the context, capacity or overflow policy, so
     * every copy runs the same code.
     */
    override fun copy(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlowProducer<T> = ProducerBlock(block, context, capacity, onBufferOverflow)

    final override fun toString() = "block[$block] -> ${super.toString()}"
}
