/*
 * Coroutine scope whose job is cancelled once its lifecycle is DESTROYED, checked both at
 * construction and on every later lifecycle event. On such an event it also removes itself as an
 * observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class LifecycleScope(
    val lifecycle: Lifecycle,
    val context: CoroutineContext
) : CoroutineScopeBase(), LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest lifecycle state, so this comparison matches only DESTROYED.
        if (this.lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            this.lifecycle.removeObserver(this)
            // A context without a Job leaves nothing to cancel.
            val job = context.get(Job.Key)
            if (job != null) job.cancel(null)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = this.context

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            val job = context.get(Job.Key)
            if (job != null) job.cancel(null)
        }
    }
}
