/*
 * Coroutine that serves as its own channel scope: normal completion closes the delegate channel,
 * and cancellation closes or cancels that channel with the cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ActorCoroutine<E>(
    parentContext: CoroutineContext,
    innerChannel: ChannelImpl<E>
) : ChannelCoroutine<E>(parentContext, innerChannel), ChannelScope<E> {
    override val channel : ActorCoroutine<E>
        get() = this

    override fun onCancelled(handled:Boolean, cause:Throwable) {
        val closed = delegate.closeOrCancel(false, cause)
        // The cause goes to the context's exception handler only when the channel did not take it
        // and the caller did not handle it.
        if (!closed && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value:Unit) {
        delegate.close(null)
    }
}
