/*
 * Lifecycle observer that starts the registry on the first ON_START and then stops listening, so
 * later starts do nothing.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StartOnceObserver(
    private val lifecycle: Lifecycle,
    private val worker: Registry
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // The observer is removed before start() runs, so it cannot fire a second time even if
            // start throws.
            lifecycle.removeObserver(this)
            worker.start()
        }
    }
}
