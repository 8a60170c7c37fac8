/*
 * The stub server offers one free number. The test opens the free-number dialog from the home tab
 * and confirms it, then waits until the server's request log holds a successful POST to the
 * free-phones path. It then opens the user's numbers and checks that the list holds one row with
 * its radio button checked. Requests are matched as text that holds the method, the path and " 200
 * ".
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap

/** The home tab's "Get free number": the free-number dialog's OK claims the number, which the user's numbers then list as the one in use. */
@RunWith(HostRunner::class)
class GetFreeNumberTest {
    @get:Rule val server = StubServer("--free-numbers", "1")

    @Test
    fun okClaimsTheFreeNumberAndItBecomesTheUsersNumber() {
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.getFreeNumber)
        clickInDialog(activity, R.id.btnSubmit)
        // The space after "free" keeps the match to that exact path, so a longer path that starts
        // with it does not count.
        idleUntil { server.requests().any { "POST /api/v4/phones/free " in it && " 200 " in it } }
        assertTrue(server.requests().any { "POST /api/v4/phones/free " in it && " 200 " in it })

        // btnAction inside appNumberActionGroup leads to the user's numbers, which the waits below
        // read through rvNumbers.
        activity.findViewById<View>(R.id.appNumberActionGroup).findViewById<View>(R.id.btnAction).tap()
        idle()
        // childCount counts laid-out rows, so a count of 1 means the claimed number is the only
        // one listed.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvNumbers)?.childCount == 1 }
        val numbers = activity.findViewById<RecyclerView>(R.id.rvNumbers)
        assertEquals(1, numbers.childCount)
        assertTrue(numbers.getChildAt(0).findViewById<RadioButton>(R.id.rbNumber).isChecked)
    }
}
