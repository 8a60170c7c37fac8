/*
 * Declares six lifecycle callbacks, each taking the owner, so that implementers override only the
 * ones they need.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer whose callbacks all default to no-ops.
 */
interface LifecycleDefaultCallbacks : LifecycleObserver {
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
    fun onCreate(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
}
