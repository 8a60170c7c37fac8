/*
 * Signs in, opens the settings from the main screen's settings icon and taps the Referral row. It
 * then checks that the shown referral link has the expected form, and that the share button puts
 * that same text into the shared intent.
 */
package com.belrelix.second.phone.feature.referral.ui

import android.content.Intent
import android.widget.TextView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickText
import unnamed.sharedIntent
import unnamed.startSignedIn

/** The referral program, from Settings: the user's own link is shown and shared. */
@RunWith(HostRunner::class)
class ReferralScreenTest {
    @get:Rule val server = StubServer()

    @Test
    fun theLinkOfTheAccountIsShownAndShared() {
        val activity = startSignedIn()
        click(activity, R.id.ivSettings)
        clickText(activity.findViewById(R.id.rvSettings), "Referral")
        val link = activity.findViewById<TextView>(R.id.referralLink).text.toString()
        // The regex needs a number with no leading zero after "ref", so a link ending in "ref0" or
        // in "ref" alone fails. The link itself is the failure message.
        assertTrue(link, Regex("https://app\\.example/ref[1-9][0-9]*").matches(link))
        click(activity, R.id.btnShare)
        assertEquals(link, sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT))
    }
}
