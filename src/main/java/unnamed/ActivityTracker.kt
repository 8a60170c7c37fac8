package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity in front: AppLifecycleObserver binds MainActivity while it is started and unbinds it
 * when the app goes to the background; readers get null then. Held weakly so that a destroyed
 * activity is not kept.
 */
class ActivityTracker : ActivityBinder, ActivityProvider2, ActivityProvider {

    private var current: WeakReference<Activity>? = null

    override fun setActivity(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun unbind() {
        current = null
    }

    override fun getActivity(): Activity? = current?.get()
}
