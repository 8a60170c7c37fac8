/*
 * Drives the settings list of a signed-in user: each test reaches its row through tapRow and then
 * checks what that row does. Rating the app is checked through the activities the screen started.
 * Signing out and deleting the account are both confirmed in a dialog, then checked on two sides:
 * the request the stub server logged and the sign-in button coming back.
 */
package com.belrelix.second.phone.feature.settings.ui

import android.content.Intent
import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.clickText
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.startedActivities

/** The settings list, from the main screen's settings icon: rating the app, signing out and deleting the account. */
@RunWith(HostRunner::class)
class SettingsScreenTest {
    @get:Rule val server = StubServer()

    /** Opens the settings and taps the row titled [title]. */
    private fun tapRow(title: String): MainActivity = startSignedIn().also {
        click(it, R.id.ivSettings)
        clickText(it.findViewById(R.id.rvSettings), title)
    }

    @Test
    fun rateAppOpensTheStorePage() {
        val activity = tapRow("Rate the app")
        // The settings' title bar has no action: its icon stays hidden.
        assertFalse(activity.findViewById<View>(R.id.ivAction).isShown)
        // The store page is found among the started activities by its action and URL prefix, not
        // by opening it.
        assertTrue(startedActivities(activity).any { it.action == Intent.ACTION_VIEW && it.dataString.orEmpty().startsWith("https://play.google.com/") })
    }

    @Test
    fun signingOutReturnsToTheSignIn() {
        val activity = tapRow("Sign out")
        // android.R.id.button1 is the dialog's positive button, so this confirms the sign-out.
        clickInDialog(activity, android.R.id.button1)
        // The wait needs both the logged 200 reply and the sign-in button, so that neither
        // assertion below runs before its condition has had time to hold.
        idleUntil { server.requests().any { "POST /api/v4/users/logout " in it && " 200 " in it } && activity.findViewById<View>(R.id.btnSignInGoogle) != null }
        assertTrue(server.requests().any { "POST /api/v4/users/logout " in it && " 200 " in it })
        assertNotNull(activity.findViewById<View>(R.id.btnSignInGoogle))
    }

    @Test
    fun deletingTheAccountReturnsToTheSignIn() {
        val activity = tapRow("Delete account")
        // Confirms the deletion with the dialog's positive button, as in the sign-out test.
        clickInDialog(activity, android.R.id.button1)
        // The DELETE goes to users/me; its path ends in a space, so a longer path under users/me
        // does not match.
        idleUntil { server.requests().any { "DELETE /api/v4/users/me " in it && " 200 " in it } && activity.findViewById<View>(R.id.btnSignInGoogle) != null }
        assertTrue(server.requests().any { "DELETE /api/v4/users/me " in it && " 200 " in it })
        assertNotNull(activity.findViewById<View>(R.id.btnSignInGoogle))
    }
}
