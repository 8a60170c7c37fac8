/*
 * Watches the decor view for a SplashScreenView being added and records on the splash helper
 * whether that view's root reports system window insets. The listener then unregisters itself.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

class SplashScreenHierarchyListener(
    val splashState: SplashScreenHelper, val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Any other child view is ignored, and the check runs only once because the listener is
        // cleared right after it.
        if (child is SplashScreenView) {
            // true when the root view replaces the empty insets or reports consumed ones in the rect
            val insets = WindowInsets.Builder().build()
            // The rect starts at the full int range so that computeSystemWindowInsets can narrow
            // it, and any non-empty result counts.
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            val hasInsets = insets !== child.rootView.computeSystemWindowInsets(insets, rect) || !rect.isEmpty
            splashState.setsCustomSystemSplashScreen = hasInsets
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

}
