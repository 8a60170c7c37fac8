/*
 * Builds inset controllers for an activity's window and hides the on-screen keyboard.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowInsetsUtils {

    fun createInsetsController(activity: Activity, view: View, window: Window): WindowInsetsControllerCompat {
        return WindowInsetsControllerCompat(window, view)
    }
    
    fun getInsetsControllerFor(activity: Activity): WindowInsetsControllerCompat {
        val window = activity.window
        val view = activity.window.decorView
        return createInsetsController(activity, view, window)
    }

    fun hideKeyboard(activity: Activity, view: View?, window: Window) {
        // The view is used if given, then the focused view, then the decor view, so a controller
        // always has a target.
        val target = view ?: activity.currentFocus ?: window.decorView
        // Focus is cleared only on the given or focused view. When both are null, nothing loses
        // focus.
        createInsetsController(activity, target, window).hide(WindowInsetsCompat.Type.ime())
        (view ?: activity.currentFocus)?.clearFocus()
    }
}
