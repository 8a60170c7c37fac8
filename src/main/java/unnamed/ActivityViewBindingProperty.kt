package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityViewBindingProperty<A : ComponentActivity, T : ViewBinding>(
    viewBinder: (A) -> T,
    rootView: (A) -> View
) : ViewBindingDelegate<A, T>(rootView, viewBinder) {

    // When set, the binding is only available once the activity has a window
    private val isEnabledMainThread = true

    /**
     * The activity itself is the lifecycle owner.
     */
    override fun toLifecycleOwner(activity: A): LifecycleOwner {
        return activity
    }

    /**
     * Because the flag is always true, the binding is ready only when the activity window is
     * non-null.
     */
    override fun isWindowReady(activity: A): Boolean =
        !isEnabledMainThread || activity.window != null
}
