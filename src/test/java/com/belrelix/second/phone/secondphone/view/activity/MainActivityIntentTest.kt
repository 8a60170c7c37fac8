package com.belrelix.second.phone.secondphone.view.activity

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** A notification's or a widget's intent brought to the running app opens the screen it names. */
@RunWith(HostRunner::class)
class MainActivityIntentTest {
    @get:Rule val server = StubServer()

    /** The app is singleTask: the intent reaches the running activity. */
    private fun MainActivity.deliver(intent: Intent) {
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(this, intent)
        idle()
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun widgetButtonsOpenTheirTabsAndTheOffer() {
        val activity = startSignedIn()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.vNavigation)
        activity.deliver(MainActivity.messagesIntent(activity))
        assertEquals(R.id.messageFragment, tabs.selectedItemId)
        activity.deliver(MainActivity.callsIntent(activity))
        assertEquals(R.id.recentFragment, tabs.selectedItemId)
        activity.deliver(MainActivity.bannerIntent(activity))
        assertEquals(R.id.snDynamicSubscriptionFragment, activity.destination())
    }

    @Test
    fun recordingReadyNotificationOpensTheCallRecorder() {
        val activity = startSignedIn()
        activity.deliver(Intent(activity, MainActivity::class.java).putExtra(MainActivity.ARGS_ACTION, MainActivity.ACTION_OPEN_CALL_RECORDER))
        assertEquals(R.id.callRecorderFragment, activity.destination())
    }

    @Test
    fun messageNotificationOpensTheChat() {
        val activity = startSignedIn()
        activity.deliver(MainActivity.chatIntent(activity, "+12025550123", "+12125550101", null, "chat"))
        assertEquals(R.id.chatFragment, activity.destination())
    }
}
