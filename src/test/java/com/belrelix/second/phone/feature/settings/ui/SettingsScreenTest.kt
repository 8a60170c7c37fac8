package com.belrelix.second.phone.feature.settings.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.referral.ui.ReferralFragment
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** The settings list, from the main screen's settings icon: signing out and deleting the account. */
@RunWith(HostRunner::class)
class SettingsScreenTest {
    @get:Rule val server = StubServer()

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    private fun MainActivity.fragments(): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(supportFragmentManager)
    }

    private fun MainActivity.tapRow(title: String) {
        var row: View? = findViewById<View>(R.id.rvSettings).withText(title)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    /** Taps the settings row titled [title] and confirms its alert. */
    private fun MainActivity.confirmRow(title: String) {
        tapRow(title)
        fragments().filterIsInstance<DialogFragment>().single().dialog!!.findViewById<View>(android.R.id.button1).performClick()
        idle()
    }

    private fun openSettings(): MainActivity = startSignedIn().apply {
        findViewById<View>(R.id.ivSettings).performClick()
        idle()
    }

    @Test
    fun rowsOpenWhatTheyName() {
        val activity = openSettings()
        activity.tapRow("Settings item rate app")
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.dataString.orEmpty().startsWith("https://play.google.com/") })
        activity.tapRow("Referral")
        assertTrue(activity.fragments().any { it is ReferralFragment })
    }

    @Test
    fun signingOutReturnsToTheSignIn() {
        val activity = openSettings()
        activity.confirmRow("Settings item sign out")
        assertTrue(server.requests().any { "POST /api/v4/users/logout " in it && " 200 " in it })
        assertNotNull(activity.findViewById<View>(R.id.btnSignInGoogle))
    }

    @Test
    fun deletingTheAccountReturnsToTheSignIn() {
        val activity = openSettings()
        activity.confirmRow("Settings item delete account")
        assertTrue(server.requests().any { "DELETE /api/v4/users/me " in it && " 200 " in it })
        assertNotNull(activity.findViewById<View>(R.id.btnSignInGoogle))
    }
}
