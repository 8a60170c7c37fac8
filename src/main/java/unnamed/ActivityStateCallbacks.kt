package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Callbacks for tracking activity state.
 */
internal class ActivityStateCallbacks(private val owner: ProcessLifecycleOwner) : EmptyActivityLifecycleCallbacks() {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Registered on each activity at pre-create, so the post-start and post-resume counts
        // update after that activity's own callbacks.
        activity.registerActivityLifecycleCallbacks(ActivityPostCallbacks(owner))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
        owner.startedCount--
        if (owner.startedCount == 0 && owner.isFirstLaunch) {
            // No activity is started any more, dispatch the stop event

            owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            // Set so that the next first activity start dispatches ON_START.
            owner.stopDispatched = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // If another activity resumes within 700 ms, its post-resume callback removes this pending
        // runnable, and no stop is run.
        owner.resumedCount--
        if (owner.resumedCount == 0) {
            // The last resumed activity was paused, run the stop runnable after 700 ms
            owner.handler!!.postDelayed(owner.stopRunnable, 700)
        }
    }

    private class ActivityPostCallbacks(private val owner: ProcessLifecycleOwner) : EmptyActivityLifecycleCallbacks() {
        override fun onActivityPostStarted(activity: Activity) {
            owner.startedCount++
            if (owner.startedCount == 1 && owner.stopDispatched) {
                // The first activity was started again, dispatch the start event if a stop was dispatched

                owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                owner.stopDispatched = false
            }
        }

        override fun onActivityPostResumed(activity: Activity) {
            owner.resumedCount++
            if (owner.resumedCount == 1) {
                // isFirstLaunch is true only until the first resume is dispatched. Later first
                // resumes instead cancel the pending stop runnable.
                if (owner.isFirstLaunch) {
                    // The first activity was resumed, dispatch the resume event
                    owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    owner.isFirstLaunch = false
                } else {
                    // An activity was resumed in time, cancel the pending stop runnable
                    owner.handler!!.removeCallbacks(owner.stopRunnable)
                }
            }
        }
    }
}
