/*
 * Waits for the next global layout of a balloon's anchor, then unregisters itself and shows the
 * balloon.
 */
package unnamed

import android.view.ViewTreeObserver

class GlobalLayoutWatcher(private val owner: TutorialBalloon) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        with(owner) {
            // Removing the listener first stops later layout passes from calling show again.
            anchor.viewTreeObserver.removeOnGlobalLayoutListener(
                this@GlobalLayoutWatcher
            )
            show()
        }
    }
}
