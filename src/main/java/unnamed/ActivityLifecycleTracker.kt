/*
 * Provides a lifecycle callback that hands each newly created activity to
 * ActivityRegistry.register; other lifecycle events fall through to the empty base callbacks.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

internal object ActivityLifecycleTracker {

    private val initialized = AtomicBoolean(false)

    class ActivityCreatedCallback : EmptyActivityLifecycleCallbacks() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityRegistry.register(activity)
        }
    }
}
