package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Returns a [FragmentViewBinder] for a [DialogFragment] and a [ViewBinder]
 * for any other fragment.
 */

object FragmentViewModelFactory {
    /**
     * DialogFragment is itself a Fragment, so it must be checked first. onBind may be null;
     * onUnbind is always required.
     */
    @JvmStatic
    fun create(
        target: Fragment,
        onBind: ((LifecycleOwner) -> Unit)?,
        onUnbind: (LifecycleOwner) -> Unit
    ): ViewBindingDelegate<*, *> =
        if (target is DialogFragment) {
            FragmentViewBinder(onBind ?: {}, onUnbind)
        } else {
            ViewBinder(onBind ?: {}, onUnbind)
        }
}
