/*
 * Watches a fragment's lifecycle. When the fragment is destroyed, it takes the last navigator
 * entry whose f equals the fragment's tag and hands that entry to navigator.b().b. Before that, it
 * logs at verbose level when a.n() allows.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment

internal class FragmentLifecycleObserver(val navigator: androidx.navigation.fragment.a) :
  a64 {
    override fun onStateChanged(source: g64, event: t54.a) {
        if (event == t54.a.ON_DESTROY) {
            // This cast throws ClassCastException if the lifecycle source is not a Fragment.
            source as Fragment
            // The last entry whose id equals the fragment's tag
            var innerTransitionEntry = navigator.b().f.a.value.lastOrNull { it.f == source.tag }
            if (innerTransitionEntry != null) {
                if (androidx.navigation.fragment.a.n()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $innerTransitionEntry due to fragment " +
                                "$source lifecycle reaching DESTROYED"
                    )
                }
                navigator.b().b(innerTransitionEntry)
            }
        }
    }
}
