package com.belrelix.second.phone.feature.settings.ui

import android.content.Intent
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickText
import unnamed.startSignedIn
import unnamed.startedActivities
import unnamed.withText

/**
 * Settings' Contact us: the settings open again with that row's key and show its own rows; claiming
 * a problem opens the support page with the user's account and its state.
 */
@RunWith(HostRunner::class)
class ContactUsTest {
    @get:Rule val server = StubServer("--user-status", "3")

    @Test
    fun claimingAProblemOpensTheSupportPageOfTheAccount() {
        val activity = startSignedIn()
        click(activity, R.id.ivSettings)
        clickText(activity.findViewById(R.id.rvSettings), "Contact us")
        assertNotNull(withText(activity.findViewById(R.id.rvSettings), "FAQ"))
        clickText(activity.findViewById(R.id.rvSettings), "Report a problem")
        val page = startedActivities(activity)
            .single { it.action == Intent.ACTION_VIEW && it.dataString.orEmpty().startsWith("https://support.example/") }.data!!
        assertTrue(page.getQueryParameter("accountid")!!.toLong() > 0)
        assertEquals("BLOCKED", page.getQueryParameter("status"))
    }
}
