package com.belrelix.second.phone.verification.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn
import java.time.Duration

/**
 * The account verification of a user whose account is blocked until a phone is verified: sending a
 * message opens the verification dialog, then the number, the code texted to it, and the success screen.
 */
@RunWith(HostRunner::class)
class AccountVerificationTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--user-status", "3")

    /** Lets the screens' debounced and delayed work run (the main looper's clock only moves when told). */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id

    /** Sends a message, follows the verification dialog and asks for a code to +1 202-555-0199; gives the texted code. */
    private fun MainActivity.askForACode(): String {
        findViewById<View>(R.id.ivNewMessage).performClick()
        idle()
        findViewById<EditText>(R.id.etReceiver).setText("+12025550123")
        findViewById<EditText>(R.id.etMessage).setText("Hello")
        findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).performClick()
        idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val dialog = all(supportFragmentManager).filterIsInstance<VerificationAlertDialog>().single()
        dialog.dialog!!.findViewById<View>(R.id.btnAction).performClick()
        idle()
        findViewById<EditText>(R.id.numberInput).setText("2025550199")
        findViewById<View>(R.id.btnCheckNumber).performClick()
        settle()
        assertEquals(R.id.verificationCodeFragment, destination())
        assertFalse(server.requests().any { "POST /api/v4/messages " in it })
        return server.requests().first { "sms to +12025550199" in it }.substringAfter("Your code: ").trim()
    }

    @Test
    fun theTextedCodeVerifiesTheAccount() {
        val activity = startSignedIn()
        val code = activity.askForACode()
        activity.findViewById<EditText>(R.id.codeInput).setText(code)
        activity.findViewById<View>(R.id.btnVerify).performClick()
        settle()
        assertEquals(R.id.verificationCompleteFragment, activity.destination())
        val requests = server.requests()
        val check = requests.indexOfFirst { "POST /api/v4/phones/verification/check " in it && " 200 " in it }
        assertTrue(check >= 0)
        // The profile, no longer blocked, is read again.
        assertTrue(requests.drop(check).any { "GET /api/v4/users/me " in it })
    }

    @Test
    fun aWrongCodeLeavesTheUserOnTheCodeScreen() {
        val activity = startSignedIn()
        val code = activity.askForACode()
        activity.findViewById<EditText>(R.id.codeInput).setText("%04d".format((code.toInt() + 1) % 10000))
        activity.findViewById<View>(R.id.btnVerify).performClick()
        settle()
        assertEquals(R.id.verificationCodeFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
