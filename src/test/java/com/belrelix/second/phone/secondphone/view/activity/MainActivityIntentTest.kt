/*
 * Drives an already started, signed-in MainActivity with intents and checks where each one lands.
 * For messages and calls the result is the bottom navigation's selected tab; for the banner and
 * the call-recorder action it is the navigation destination. Each test starts its own activity
 * against its own StubServer rule.
 */
package com.belrelix.second.phone.secondphone.view.activity

import android.content.Intent
import com.belrelix.second.phone.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.deliver
import unnamed.destination
import unnamed.startSignedIn

/** A notification's or a widget's intent brought to the running app opens the screen it names. */
@RunWith(HostRunner::class)
class MainActivityIntentTest {
    @get:Rule val server = StubServer()

    @Test
    fun widgetButtonsOpenTheirTabsAndTheOffer() {
        val activity = startSignedIn()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.vNavigation)
        // Messages is checked before calls, and each check expects a different item id, so the
        // second assertion shows the selected tab really moved on the later intent.
        deliver(activity, MainActivity.messagesIntent(activity))
        assertEquals(R.id.messageFragment, tabs.selectedItemId)
        deliver(activity, MainActivity.callsIntent(activity))
        assertEquals(R.id.recentFragment, tabs.selectedItemId)
        deliver(activity, MainActivity.bannerIntent(activity))
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
    }

    @Test
    fun recordingReadyNotificationOpensTheCallRecorder() {
        val activity = startSignedIn()
        // This intent is built by hand rather than by a factory: the ARGS_ACTION extra set to
        // ACTION_OPEN_CALL_RECORDER alone decides that the call recorder opens.
        deliver(activity, Intent(activity, MainActivity::class.java).putExtra(MainActivity.ARGS_ACTION, MainActivity.ACTION_OPEN_CALL_RECORDER))
        assertEquals(R.id.callRecorderFragment, destination(activity))
    }
}
