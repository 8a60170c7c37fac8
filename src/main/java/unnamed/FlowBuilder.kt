/*
 * Sealed family whose Update case bundles a suspending transform with its scope, optional channel
 * and context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

sealed class FlowBuilder<T> {
    class Update<T>(
        val producer: suspend (T) -> T,
        val scope: AwaitableDeferred,
        val channel: Arity<T>?,
        val context: CoroutineContext,
    ) : FlowBuilder<T>()
}
