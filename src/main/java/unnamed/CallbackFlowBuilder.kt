/*
 * A ProducerBuilder variant that runs its producer block and then fails with IllegalStateException
 * if the block returned while the channel was still open for sending.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ProducerBuilder<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // The block must close the channel itself, usually by ending with awaitClose. Otherwise a
        // registered callback could outlive an external cancellation.
        if (!scope.isClosedForSend) {
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
        }
    }

    /**
     * Passes the same block along, so a copy with a new context, capacity or overflow policy still
     * makes this check.
     */
    override fun copy(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlowProducer<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
