package com.belrelix.second.phone.feature.referral.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** The referral program, from Settings: the user's own link is shown and shared. */
@RunWith(HostRunner::class)
class ReferralScreenTest {
    @get:Rule val server = StubServer()

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    @Test
    fun theLinkOfTheAccountIsShownAndShared() {
        val activity = startSignedIn()
        activity.findViewById<View>(R.id.ivSettings).performClick()
        idle()
        var row: View? = activity.findViewById<View>(R.id.rvSettings).withText("Referral")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
        val link = activity.findViewById<TextView>(R.id.referralLink).text.toString()
        assertTrue(link, Regex("https://app\\.example/ref[1-9][0-9]*").matches(link))
        activity.findViewById<View>(R.id.btnShare).performClick()
        idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val shared = started.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
