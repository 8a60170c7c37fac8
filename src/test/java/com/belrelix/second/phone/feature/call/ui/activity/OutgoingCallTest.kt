package com.belrelix.second.phone.feature.call.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import com.belrelix.second.phone.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.closePromoDialog
import unnamed.dial
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap

/**
 * An outgoing call from the home screen's dial pad, for a user who holds a Telnyx number (the
 * Telnyx client here can't reach its cloud, so each call fails to connect).
 */
@RunWith(HostRunner::class)
class OutgoingCallTest {
    @get:Rule val server = StubServer("--give-number", "+16465550103")

    /** Dials +1 202-555-0123 on the new-call sheet and presses call: the intent of the call screen. */
    private fun dialAndCall(): Intent {
        val activity = startSignedIn().also(::closePromoDialog)
        dial(activity, "2025550123")
        click(activity, R.id.btnCall)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aDialledNumberOpensTheCallScreenAndHangingUpClosesIt() {
        val call = dialAndCall()
        assertEquals(CallActivity::class.java.name, call.component?.className)
        assertEquals("+16465550103", call.getStringExtra("CallerArg"))
        assertEquals("+12025550123", call.getStringExtra("RecipientArg"))
        assertTrue(server.requests().any { "GET /api/v4/prices?country_from=US&country_to=US " in it && " 200 " in it })

        val screen = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()
        screen.findViewById<View>(R.id.btnDecline).tap()
        idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCallTheVoiceServiceCannotConnectClosesTheCallScreen() {
        val screen = Robolectric.buildActivity(CallActivity::class.java, dialAndCall()).setup().get()
        idle()
        assertFalse(screen.isFinishing)
        assertEquals("Calling…", screen.findViewById<TextView>(R.id.recordingLabel).text.toString())
        val balance = screen.findViewById<TextView>(R.id.balanceText).text as Spanned
        assertEquals(1, balance.getSpans(0, balance.length, ImageSpan::class.java).size)
        // The call is placed after the screen's four-second countdown, and fails to connect.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idle(5)
        }
        // The stand-in's failed connect comes back from its own thread: up to 30 s on a busy machine.
        repeat(60) { if (!screen.isFinishing) idle(5) }
        assertTrue(screen.isFinishing)
        assertEquals("+1 202-555-0123", screen.findViewById<TextView>(R.id.nameText).text.toString())
    }
}
