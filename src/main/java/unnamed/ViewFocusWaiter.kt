/*
 * Waits for focus to reach a view with anchorView's id, then unregisters itself and posts
 * FocusedViewRunnable on the anchor.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

class ViewFocusWaiter(
    val activity: Activity,
    val anchorView: View,
    val window: Window
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus?.id == anchorView.id) {
            // Removing the listener first means the runnable is posted only once.
            anchorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
            anchorView.post(FocusedViewRunnable(activity, window, anchorView, 0))
        }
    }
}
