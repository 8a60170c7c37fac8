/*
 * A Unit coroutine that reports uncaught failures through handleCoroutineException in its own
 * context; returning true marks each such exception as handled.
 */
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
open class RecordingCoroutine(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(e: Throwable): Boolean {
        handleCoroutineException(this.context, e)
        return true
    }
}
