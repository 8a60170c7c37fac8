/*
 * Gives a base class for lifecycle listeners in which each callback does nothing, so a subclass
 * overrides only the events it needs.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Implements [Application.ActivityLifecycleCallbacks] with empty callbacks. */
public open class EmptyActivityLifecycleCallbacks() : Application.ActivityLifecycleCallbacks {
    /**
     * No work is done here, so registering this class unchanged has no effect on any activity.
     */
    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    public override fun onActivityStarted(activity: Activity) {
    }

    public override fun onActivityResumed(activity: Activity) {
    }

    public override fun onActivityPaused(activity: Activity) {
    }

    public override fun onActivityStopped(activity: Activity) {
    }

    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    public override fun onActivityDestroyed(activity: Activity) {
    }
}
