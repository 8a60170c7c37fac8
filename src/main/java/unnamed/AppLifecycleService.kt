/*
 * Service base class that acts as a LifecycleOwner, reporting its create, start, bind and destroy
 * callbacks to a ServiceLifecycleDispatcher before the framework's own handling.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

open class AppLifecycleService : Service(), LifecycleOwner {

    val dispatcher = ServiceLifecycleDispatcher(this)

    final override fun getLifecycle(): Lifecycle = dispatcher.lifecycle

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    @Deprecated("Deprecated in Java")
    final override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    /**
     * Still posts the bind lifecycle event, but returns null, so the service offers no binder to
     * clients.
     */
    final override fun onBind(intent: Intent): IBinder? {
        dispatcher.onServicePreSuperOnBind()
        return null
    }
}
