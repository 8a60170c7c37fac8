/*
 * A Store that carries a coroutine context and can produce another ScopedStore through fork.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ScopedStore<S : Any> : Store<S> {
    val coroutineContext: CoroutineContext

    fun fork(): ScopedStore<S>
}
