package unnamed

import android.app.Activity

/**
 * Follows the app between foreground and background; MainActivity reports its creation so that it
 * becomes the activity the app's services work with from the start.
 */
interface AppLifecycle {
    fun onMainActivityCreated(activity: Activity)
}

/** AppLifecycleObserver names the same interface this way. */
typealias AppLifecycleSource = AppLifecycle
