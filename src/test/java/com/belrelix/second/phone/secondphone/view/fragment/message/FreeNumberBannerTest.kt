/*
 * The stub server offers one free number and gives none. On the messages tab the test taps the
 * first row of rvMessages and confirms the dialog with btnSubmit. It then waits until both the
 * free-number POST has succeeded and the number appears in the title bar. The @Config qualifiers
 * set the screen to 411 by 891 dp for this class.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/** The messages tab offers a user without a number the free number; the free-number dialog's OK claims it and the tab shows it. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FreeNumberBannerTest {
    @get:Rule val server = StubServer("--free-numbers", "1")

    @Test
    fun okClaimsTheFreeNumberAndTheTabShowsIt() {
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.messageFragment)
        activity.findViewById<RecyclerView>(R.id.rvMessages).getChildAt(0).tap()
        idle()
        clickInDialog(activity, R.id.btnSubmit)
        // Both conditions are waited on together because the request can succeed before the title
        // bar shows the number.
        idleUntil { server.requests().any { "POST /api/v4/phones/free " in it && " 200 " in it } && NUMBER in texts(activity.findViewById(R.id.vTitleBar)) }
        assertTrue(server.requests().any { "POST /api/v4/phones/free " in it && " 200 " in it })
        assertTrue(NUMBER in texts(activity.findViewById(R.id.vTitleBar)))
    }

    private companion object {
        /**
         * The number in its displayed, formatted form, matched against the title bar's texts.
         */
        const val NUMBER = "+1 212-555-0101"
    }
}
