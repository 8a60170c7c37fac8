/*
 * A coroutine that is also a channel: every send, receive, select and iteration call is forwarded
 * to the wrapped channel. Cancelling the coroutine first closes that channel with the cancellation
 * cause and then cancels the coroutine itself.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    private val channel: Channel<E>,
) : AbstractCoroutine<Unit>(parentContext, true), Config<E> {

    override fun cancelInternal(cause: CancellationException) {
        channel.close(true, cause)
        cancelCoroutine(cause)
    }

    override fun cancelChannel(cause: CancellationException?) {
        // This returns early for an already cancelled coroutine. A null cause is replaced by a
        // JobCancellationException built from cancellationMessage.
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationMessage, null, this))
    }

    override suspend fun send(element: E) = channel.send(element)
    override fun trySend(element: E): ChannelResult<Unit> = channel.trySend(element)
    override suspend fun receive(): E = channel.receive()
    override fun selectReceive(): SelectClause1<E> = channel.selectReceive()
    override fun tryReceive(): ChannelResult<E> = channel.tryReceive()
    override val isClosedForSend: Boolean get() = channel.isClosedForSend

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit): Unit = channel.invokeOnClose(handler)
    /**
     * This passes false where cancelInternal passes true.
     */
    override fun closeChannel(cause: Throwable?): Boolean = channel.close(false, cause)
    override fun iterator(): ChannelIterator<E> = channel.iterator()
}
