/*
 * Lazily bound view binding for a DialogFragment that accounts for its dialog.
 */
package unnamed

import androidx.fragment.app.DialogFragment

public class FragmentViewBinder<F : DialogFragment, T : ViewBindingBase>(
    viewBindingFactory: (F) -> T,
    lifecycleOwnerProducer: F.() -> LifecycleProvider?
) : ViewBindingDelegate<F, T>(viewBindingFactory, lifecycleOwnerProducer) {

    override fun isReady(thisRef: F): Boolean {
        // When the fragment shows a dialog, readiness depends on the dialog existing; otherwise it
        // depends on the fragment's view.
        return !requiresView ||
            if (thisRef.showsDialog) thisRef.dialog != null else thisRef.view != null
    }

    override fun getLifecycleOwner(thisRef: F): LifecycleProvider? {
        // With no view, the fragment itself acts as lifecycle owner.
        if (thisRef.view == null) return thisRef
        return try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            // viewLifecycleOwner throws when the view is gone; this reports the failure and yields
            // null.
            CoroutineErrors.fail("Fragment doesn't have a view associated with it or the view has been destroyed")
            null
        }
    }

    val requiresView: Boolean = true
}
