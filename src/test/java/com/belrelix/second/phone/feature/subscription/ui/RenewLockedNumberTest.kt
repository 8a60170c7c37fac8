package com.belrelix.second.phone.feature.subscription.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import java.time.Duration

/** A locked number (its plan ended) sends nothing: its message leads to the paywall that renews it. */
@RunWith(HostRunner::class)
class RenewLockedNumberTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--locked")

    @Test
    fun aMessageFromALockedNumberOpensItsRenewal() {
        val activity = startSignedIn()
        closePromoDialog(activity)
        activity.findViewById<View>(R.id.ivNewMessage).performClick()
        idle()
        activity.findViewById<EditText>(R.id.etReceiver).setText("+12025550123")
        activity.findViewById<EditText>(R.id.etMessage).setText("Hello")
        activity.findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.snDynamicSubscriptionFragment, host.navController.currentDestination?.id)
        // No banner for the paywall comes from the banner config here: the app's own paywall follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idle()
        assertEquals(R.id.dynamicSubscriptionFragment, host.navController.currentDestination?.id)
        assertFalse(server.requests().any { "POST /api/v4/messages " in it })
    }
}
