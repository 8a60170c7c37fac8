package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext

open class RecordingCoroutine(parentContext: CoroutineContext, active: Boolean) : CoroutineContextHolder<Unit>(parentContext, active) {
    /**
     * Uncaught failures go to handleCoroutineException, and returning true marks them handled.
     */
    override fun handleJobException(e: Throwable): Boolean {
        handleCoroutineException(this.context, e)
        return true
    }
}
