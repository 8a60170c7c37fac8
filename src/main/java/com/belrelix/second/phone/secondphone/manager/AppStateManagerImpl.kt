/*
 * Tracks whether the app is in the foreground or background by watching activity lifecycle
 * callbacks, which are registered on the application at construction, and publishes the result as
 * a StateFlow. Foreground begins when MainActivity starts; that also hands the activity to the
 * activity provider installer and starts network monitoring. Background begins when MainActivity
 * stops while neither call screen exists, and it reverses both steps. The two call-screen flags
 * are set on create and cleared on destroy, so they cover the whole life of those activities, not
 * just the time they are on screen.
 */
package com.belrelix.second.phone.secondphone.manager

import a5.AppStateManager
import a5.NetworkStateManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import b5.AppState
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import na.ActivityProviderInstaller
import oo.Logger

class AppStateManagerImpl(
    application: Application,
    private val activityProviderInstaller: ActivityProviderInstaller,
    private val networkStateManager: NetworkStateManager
) : AppStateManager, DefaultLifecycleObserver {

    /**
     * Starts at NOT_INITIALIZED and keeps that value until MainActivity first starts; nothing ever
     * sets it back to NOT_INITIALIZED.
     */
    private val mutableAppState = MutableStateFlow(AppState.NOT_INITIALIZED)
    override val appState: StateFlow<AppState> = mutableAppState.asStateFlow()

    private val appLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Stays true from onActivityCreated to onActivityDestroyed, so a stopped or hidden
        // CallActivity still counts here.
        private val callActivityVisible = AtomicBoolean(false)
        private val incomingCallActivityVisible = AtomicBoolean(false)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is CallActivity) callActivityVisible.set(true)
            if (activity is IncomingCallActivity) incomingCallActivityVisible.set(true)
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is MainActivity) {
                Logger.log("App go to FOREGROUND")
                activityProviderInstaller.onAppForeground(activity)
                mutableAppState.update { AppState.FOREGROUND }
                networkStateManager.start()
            }
        }

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit

        // Stopping MainActivity while a call screen exists leaves the state FOREGROUND and network
        // monitoring running; for example, if IncomingCallActivity has been created and then
        // MainActivity stops, no background transition happens.
        override fun onActivityStopped(activity: Activity) {
            if (activity is MainActivity &&
                !callActivityVisible.get() &&
                !incomingCallActivityVisible.get()
            ) {
                Logger.log("App go to BACKGROUND")
                activityProviderInstaller.onAppBackground()
                mutableAppState.update { AppState.BACKGROUND }
                networkStateManager.stop()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is CallActivity) callActivityVisible.set(false)
            if (activity is IncomingCallActivity) incomingCallActivityVisible.set(false)
        }
    }

    /**
     * Registration happens only here, so activities started before construction are not seen, and
     * the state stays NOT_INITIALIZED until MainActivity starts again.
     */
    init {
        application.registerActivityLifecycleCallbacks(appLifecycleCallbacks)
    }
}
