/*
 * A singleton continuation with an empty coroutine context whose resumeWith discards every result,
 * so resuming it does nothing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {
    private val emptyContext: CoroutineContext = EmptyCoroutineContext

    override val context: CoroutineContext
        get() = emptyContext
    override fun resumeWith(result: Result<Any?>) { /* ignored */ }
}
