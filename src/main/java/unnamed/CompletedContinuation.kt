/*
 * Continuation for work that has already finished: reading its context or resuming it throws
 * IllegalStateException, while toString returns the same message without throwing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object CompletedContinuation : Continuation2<Any> {

    override val context: CoroutineContext
        get() = this.error()

    override fun resumeWith(result: Result<Any>) {
        this.error()
    }

    private fun error(): Nothing {
        throw IllegalStateException("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
