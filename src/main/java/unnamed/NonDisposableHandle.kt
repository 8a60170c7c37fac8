/*
 * A handle that does nothing: dispose is a no-op, parent is null, and childCancelled always
 * returns false.
 */
package unnamed

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() {
    }

    override fun childCancelled(cause: Throwable): Boolean {
        return false
    }

    override val parent: Job?
        get() = null

    override fun toString(): String {
        return "NonDisposableHandle"
    }
}
