/*
 * Holds back drawing of the view until the splash-completed flag is set, then removes itself so
 * later frames draw without this check.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

import com.belrelix.second.phone.secondphone.view.activity.MainActivity

class PreDrawListener(
        private val activity: MainActivity,
        private val view: View
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Returning false cancels this frame, and the check runs again on the next pre-draw
            // pass.
            return if (activity.intentFactory.splashCompletedState.get()) {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                true
            } else {
                false
            }
        }
    }
