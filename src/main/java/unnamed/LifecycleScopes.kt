/*
 * Returns the single coroutine scope stored on a lifecycle and creates it on first request. A
 * compare-and-set loop makes sure only one scope is ever installed.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

public object LifecycleScopes {

    public fun getLifecycleScope(lifecycleOwner: LifecycleOwner): LifecycleScope {
        val lifecycle = lifecycleOwner.getLifecycle()

        while (true) {
            val lifecycleScopeRef = lifecycle.lifecycle.get()
            if (lifecycleScopeRef != null) {
                return lifecycleScopeRef
            } else {
                val supervisorJob = SupervisorJob()
                // With the supervisor job, children fail independently; they run on the main
                // thread, at once when already on it.
                val mainContext = Dispatchers.Main.immediate
                val lifecycleScope = LifecycleScope(lifecycle, supervisorJob + mainContext)
                // Only the caller whose compare-and-set wins registers and returns its scope. A
                // losing caller drops its own scope and loops to read the winner's.
                if (lifecycle.lifecycle.compareAndSet(null, lifecycleScope)) {
                    lifecycleScope.launch(Dispatchers.Main.immediate) { lifecycleScope.registerLifecycle() }
                    return lifecycleScope
                }
            }
        }

    }
}
