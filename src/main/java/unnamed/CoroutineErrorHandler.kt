/*
 * A coroutine context element that receives each exception along with the context it occurred in.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Элемент контекста корутин для обработки исключений */
public interface CoroutineErrorHandler : CoroutineContext.Element {
    /**
     * The key used to find this handler in a context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineErrorHandler>

    public fun handleException(context: CoroutineContext, exception: Throwable)
}
