/*
 * Calls the owner's initialize on ON_CREATE, then stops listening; any other event is passed to
 * the event check instead.
 */
package unnamed

import androidx.lifecycle.Lifecycle

internal class CreateLifecycleObserver(
    private val owner: Initializer
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Removing itself before initializing means a later ON_CREATE cannot run initialize
            // again.
            source.lifecycle.removeObserver(observer = this)
            owner.initialize()
        } else {
            LifecycleEventChecks.check(event, "Next event must be ON_CREATE, it was ")
        }
    }
}
