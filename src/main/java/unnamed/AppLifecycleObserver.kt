/*
 * Tracks whether MainActivity is visible and publishes the result as a ForegroundState flow. The
 * flow starts at NOT_INITIALIZED and stays there until MainActivity first starts. The init block
 * registers one ActivityLifecycleCallbacks on the application when the object is built, so changes
 * only arrive after construction. Starting MainActivity binds it through activityProvider, sets
 * FOREGROUND and calls connect on appStateHandler. Stopping it unbinds, sets BACKGROUND and
 * disconnects, unless a call screen is alive; the callback tracks that with two flags set on
 * create and cleared on destroy.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class AppLifecycleObserver(
    application: Application,
    private val activityProvider: ActivityBinder,
    private val appStateHandler: ConnectionManager,
) : StateHolder<ForegroundState>, AppLifecycleSource {

    /**
     * Only the lifecycle callback below writes this flow, and outside code reads it through the
     * read-only state view.
     */
    private val stateFlow = MutableStateFlow(ForegroundState.NOT_INITIALIZED)

    override val state = stateFlow.asStateFlow()

    /**
     * Binds the activity without changing the state or the connection; the next MainActivity start
     * binds it again anyway.
     */
    override fun onMainActivityCreated(activity: Activity) {
        activityProvider.setActivity(activity)
    }

    init {
        val callback = object : Application.ActivityLifecycleCallbacks {

            // These flags are booleans, not counts: with two CallActivity instances alive,
            // destroying one clears the flag while the other still exists.
            val callAlive = AtomicBoolean(false)
            val incomingAlive = AtomicBoolean(false)

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is CallActivity) callAlive.set(true)
                if (activity is IncomingCallActivity) incomingAlive.set(true)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is CallActivity) callAlive.set(false)
                if (activity is IncomingCallActivity) incomingAlive.set(false)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            // Only MainActivity counts: it is bound, the state becomes FOREGROUND and the
            // network is followed (AppStateManagerImpl, the older copy: networkStateManager.start()).
            override fun onActivityStarted(activity: Activity) {
                if (activity is MainActivity) {
                    Timber.d("App go to FOREGROUND")
                    activityProvider.setActivity(activity)
                    // update with a constant ignores the previous value, and StateFlow drops a
                    // value equal to the current one, so a repeated start emits nothing new.
                    stateFlow.update { ForegroundState.FOREGROUND }
                    appStateHandler.connect()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // While a call screen exists, leaving MainActivity keeps FOREGROUND and does not
                // stop following the network or unbind.
                if (activity is MainActivity && !callAlive.get() && !incomingAlive.get()) {
                    Timber.d("App go to BACKGROUND")
                    activityProvider.unbind()
                    stateFlow.update { ForegroundState.BACKGROUND }
                    appStateHandler.disconnect()
                }
            }
        }

        // The callback is local and never unregistered here, so each observer built keeps
        // receiving activity events for as long as the application holds it.
        application.registerActivityLifecycleCallbacks(callback)
    }
}
