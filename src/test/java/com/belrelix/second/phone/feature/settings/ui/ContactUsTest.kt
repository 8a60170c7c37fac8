package com.belrelix.second.phone.feature.settings.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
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

/**
 * Settings' Contact us: the settings open again with that row's key and show its own rows; claiming
 * a problem opens the support page with the user's account and its state.
 */
@RunWith(HostRunner::class)
class ContactUsTest {
    @get:Rule val server = StubServer("--user-status", "3")

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /** Taps the row titled [title], scrolling the list down to it. */
    private fun MainActivity.tapRow(title: String) {
        val list = findViewById<RecyclerView>(R.id.rvSettings)
        var row: View? = list.withText(title)
        while (row == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            idle(1)
            row = list.withText(title)
        }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    @Test
    fun claimingAProblemOpensTheSupportPageOfTheAccount() {
        val activity = startSignedIn()
        activity.findViewById<View>(R.id.ivSettings).performClick()
        idle()
        activity.tapRow("Settings item contact us")
        assertNotNull(activity.findViewById<View>(R.id.rvSettings).withText("Settings item faq"))
        activity.tapRow("Settings item claim the problem")
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val page = started.single { it.action == Intent.ACTION_VIEW && it.dataString.orEmpty().startsWith("https://support.example/") }.data!!
        assertTrue(page.getQueryParameter("accountid")!!.toLong() > 0)
        assertEquals("BLOCKED", page.getQueryParameter("status"))
    }
}
