/*
 * Drives the verification flow of a blocked user, starting from a message send that is held back
 * behind a dialog. openNumberScreen gets as far as the number screen, and askForACode continues
 * from it. askForACode reads the texted code out of the stub server's request log, so the stub
 * must have logged the SMS before the code is used. Each test signs in first, then builds on these
 * helpers to check number formatting, a correct code, keyboard focus, a short code and a wrong
 * code.
 */
package com.belrelix.second.phone.verification.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import com.belrelix.second.phone.verification.ui.complete.VerificationCompleteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.destination
import unnamed.idle
import unnamed.idleUntil
import unnamed.sendNewMessage
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/**
 * The account verification of a user whose account is blocked until a phone is verified: sending a
 * message opens the verification dialog, then the number, the code texted to it, and the success screen.
 */
@RunWith(HostRunner::class)
class AccountVerificationTest {
    /**
     * The user-status flag is what puts the account in the blocked state. The given number is not
     * the one being verified; that one is +12025550199.
     */
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--user-status", "3")

    /** Sends a message and follows the verification dialog to the number screen. */
    private fun MainActivity.openNumberScreen() {
        sendNewMessage(this)
        idleUntil { allFragments(this).any { it is VerificationAlertDialog } }
        // The dialog's views live in its own window, so they are looked up through the dialog and
        // not through the activity.
        allFragments(this).filterIsInstance<VerificationAlertDialog>().single().dialog!!.findViewById<View>(R.id.btnAction).tap()
        idle()
    }

    /** Asks for a code to +1 202-555-0199 from the number screen; gives the texted code. */
    private fun MainActivity.askForACode(): String {
        openNumberScreen()
        // Only the national digits are typed; the screen's preselected country adds the +1 seen in
        // the SMS request.
        findViewById<EditText>(R.id.numberInput).setText("2025550199")
        findViewById<View>(R.id.btnCheckNumber).tap()
        // Waiting for the navigation alone is not enough, because the code is read next from the
        // SMS that the stub logged.
        settleUntil { destination(this) == R.id.verificationCodeFragment && server.requests().any { "sms to +12025550199" in it } }
        assertEquals(R.id.verificationCodeFragment, destination(this))
        // The message that opened the dialog must not have been posted. The trailing space keeps
        // the match to this exact path.
        assertFalse(server.requests().any { "POST /api/v4/messages " in it })
        // first picks the earliest SMS to this number, and the code is whatever follows "Your
        // code: " in it.
        return server.requests().first { "sms to +12025550199" in it }.substringAfter("Your code: ").trim()
    }

    @Test
    fun theNumberIsFormattedAsTypedWithTheCountrysExampleAsHint() {
        val activity = startSignedIn()
        activity.openNumberScreen()
        val input = activity.findViewById<EditText>(R.id.numberInput)
        // The hint is the selected country's example number, written in that country's format.
        assertEquals("(201) 555-0123", input.hint.toString())
        input.setText("2025550199")
        assertEquals("(202) 555-0199", input.text.toString())
    }

    @Test
    fun theTextedCodeVerifiesTheAccount() {
        val activity = startSignedIn()
        val code = activity.askForACode()
        activity.findViewById<EditText>(R.id.codeInput).setText(code)
        // Profile reads are counted before the tap, so the wait below needs a new one after it.
        val profileReads = server.requests().count { "GET /api/v4/users/me " in it }
        activity.findViewById<View>(R.id.btnVerify).tap()
        settleUntil { destination(activity) == R.id.verificationCompleteFragment && server.requests().count { "GET /api/v4/users/me " in it } > profileReads }
        assertEquals(R.id.verificationCompleteFragment, destination(activity))
        val success = allFragments(activity).filterIsInstance<VerificationCompleteFragment>().single().requireView()
        assertEquals(listOf("Your phone number is verified.", "Verified"), texts(success))
        val requests = server.requests()
        // indexOfFirst gives -1 when there is no successful check, which is why the next line
        // asserts check >= 0.
        val check = requests.indexOfFirst { "POST /api/v4/phones/verification/check " in it && " 200 " in it }
        assertTrue(check >= 0)
        // The profile, no longer blocked, is read again.
        assertTrue(requests.drop(check).any { "GET /api/v4/users/me " in it })
    }

    /** A tap on the code's boxes focuses the code field and opens the keyboard. */
    @Test
    fun tappingTheCodeOpensTheKeyboard() {
        val activity = startSignedIn()
        activity.askForACode()
        activity.findViewById<View>(R.id.codeContainer).tap()
        idle()
        assertTrue(activity.findViewById<EditText>(R.id.codeInput).hasFocus())
        // Robolectric's shadow of InputMethodManager records whether the soft keyboard was asked
        // to show.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun anUnfinishedCodeCantBeSent() {
        val activity = startSignedIn()
        activity.askForACode()
        // Two digits are shorter than the texted code. The idle lets the screen react before the
        // button's state is read.
        activity.findViewById<EditText>(R.id.codeInput).setText("12")
        idle()
        assertFalse(activity.findViewById<View>(R.id.btnVerify).isEnabled)
    }

    @Test
    fun aWrongCodeLeavesTheUserOnTheCodeScreen() {
        val activity = startSignedIn()
        val code = activity.askForACode()
        // Makes a wrong code of the same length as the real one. For example, 0123 becomes 124 and
        // is padded back to 0124, while 9999 wraps to 0000, so the result never equals the code.
        activity.findViewById<EditText>(R.id.codeInput).setText("%04d".format((code.toInt() + 1) % 10000))
        activity.findViewById<View>(R.id.btnVerify).tap()
        // The error only shows after the server's answer comes back.
        settleUntil { activity.findViewById<View>(R.id.errorView).visibility == View.VISIBLE }
        assertEquals(R.id.verificationCodeFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
