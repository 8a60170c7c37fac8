/*
 * Takes the verification-codes purpose from the title bar's offer. The four steps run in one loop
 * that taps each view, except tvNumber, which needs a long press, and settles after each. It then
 * waits for the server's number to be listed and picks a row. Finally it checks that the app
 * reached the address screen and that the search and reserve requests were both answered 200.
 */
package com.belrelix.second.phone.feature.number.ui.v2

import android.view.View
import android.view.ViewGroup
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.destination
import unnamed.settle
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/**
 * The number purpose "verification codes" (2FA): the app asks the server for numbers of any country
 * ("XX") that take the codes, lists them, and reserves the one picked before its address.
 */
@RunWith(HostRunner::class)
class VerificationNumberSelectionTest {
    @get:Rule val server = StubServer()

    @Test
    fun theVerificationPurposeListsTheServersNumbersAndReservesOne() {
        val activity = startSignedIn()
        // The order matters: recent tab, long press on the number, the verification purpose, then
        // Continue.
        listOf(R.id.recentFragment, R.id.tvNumber, R.id.verification, R.id.btnContinue).forEach { id ->
            activity.findViewById<View>(id).run { if (id == R.id.tvNumber) performLongClick() else tap() }
            settle(2)
        }
        val list = activity.findViewById<ViewGroup>(R.id.rvNumbers)
        // Waits until the number's formatted text appears anywhere in the list, since the rows
        // arrive from the server.
        settleUntil { "+1 212-555-0101" in texts(list) }
        assertTrue(texts(list).toString(), "+1 212-555-0101" in texts(list))
        // Index 1, not 0: the reserve request checked below is for +12125550101, so that number's
        // row is the list's second child.
        list.getChildAt(1).tap()
        settleUntil { destination(activity) == R.id.newAddressVerificationFragment }

        assertEquals(R.id.newAddressVerificationFragment, destination(activity))
        // "country=XX&type=2fa " with its trailing space must be the whole query; both requests
        // need a 200 in the log.
        listOf("GET /api/v4/phones?country=XX&type=2fa ", "POST /api/v4/phones/reserve/+12125550101 ")
            .forEach { request -> assertTrue(request, server.requests().any { request in it && " 200 " in it }) }
    }
}
