/*
 * Walks the number-selection flow that a user without a number reaches by long-pressing the number
 * in the recent tab's title bar. Each step taps a view and then lets the app settle. The helpers
 * build on each other: click taps and settles, clickFirstRow first waits for the server's rows,
 * and openCountries chains these up to the country list. The first test fills the address and
 * checks the server log for the search, the reservation and the address, with no buy or free
 * claim. The others check the state search's empty view and the country rows' feature labels.
 */
package com.belrelix.second.phone.feature.number.ui.v2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import unnamed.type
import unnamed.withText

/**
 * The number selection, from the title bar's free-number offer of a user without a number: purpose,
 * country, state, the server's numbers, the reservation, the address and the last step, whose
 * purchase needs a plan: it ends at the paywall.
 */
@RunWith(HostRunner::class)
class NumberSelectionTest {
    @get:Rule val server = StubServer()

    /**
     * Every single-tap step of the flow goes through this, so each tap is followed by the same
     * settle(2).
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).tap()
        settle(2)
    }

    /** Clicks the first row of [list] once the server's rows are there. */
    private fun MainActivity.clickFirstRow(list: Int) {
        // A missing list reads as 0 through ?., so the wait covers both a screen not yet shown and
        // rows not yet loaded.
        settleUntil { (findViewById<ViewGroup>(list)?.childCount ?: 0) > 0 }
        findViewById<ViewGroup>(list).getChildAt(0).tap()
        settle(2)
    }

    /** From the title bar's offer, through the purpose, to the country list. */
    private fun MainActivity.openCountries() {
        click(R.id.recentFragment)
        // The offer opens on a long press, not a tap, so this step does not use click.
        findViewById<View>(R.id.tvNumber).performLongClick()
        settle(2)
        click(R.id.smsAndCalls)
        click(R.id.btnContinue)
    }

    @Test
    fun aNumberIsReservedAndAddressedUpToThePaywall() {
        val activity = startSignedIn()
        activity.openCountries()
        activity.clickFirstRow(R.id.rvCountries)
        activity.clickFirstRow(R.id.rvStates)
        activity.clickFirstRow(R.id.rvNumbers)
        // The address form appears only after the picked number's reservation, so its first field
        // is awaited before typing.
        settleUntil { activity.findViewById<View>(R.id.etAddressFirstName) != null }
        // Fills the six address fields by id; the map keeps each id beside its text.
        mapOf(R.id.etAddressFirstName to "Ann", R.id.etAddressLastName to "Lee", R.id.etAddressAddress to "1 Main St",
            R.id.etAddressCity to "New York", R.id.etAddressRegion to "NY", R.id.etAddressPostalCode to "10001")
            .forEach { (id, text) -> type(activity, id, text) }
        activity.click(R.id.btnAddressVerify)
        assertEquals(R.id.setNumberFragment, destination(activity))
        // The shown "+1 212-555-0101" is the formatted form of "+12125550101", the number reserved
        // in the request checked below.
        assertEquals("+1 212-555-0101", activity.findViewById<TextView>(R.id.number).text.toString())
        mapOf(R.id.recorder to "Call recorder", R.id.voicemail to "Voicemail")
            .forEach { (id, word) -> assertNotNull(word, withText(activity.findViewById(id), word)) }

        activity.click(R.id.btnContinue)
        // The purchase needs a plan, so Continue ends at the subscription screen rather than
        // buying.
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
        val requests = server.requests()
        // The trailing space ends each path, so "area=NY " will not match a longer query. Each
        // request must also have been answered 200.
        listOf("GET /api/v4/phones?country=US&area=NY ", "POST /api/v4/phones/reserve/+12125550101 ", "POST /api/v4/addresses ")
            .forEach { request -> assertTrue(request, requests.any { request in it && " 200 " in it }) }
        // Matches "phones/buy" or "phones/free" anywhere in any request, whatever its status.
        assertFalse(requests.any { "phones/buy" in it || "phones/free" in it })
    }

    @Test
    fun aSearchThatMatchesNoStateShowsTheEmptyView() {
        val activity = startSignedIn()
        activity.openCountries()
        activity.clickFirstRow(R.id.rvCountries)
        val empty = activity.findViewById<View>(R.id.emptyStateView)
        // The empty view starts hidden while the states are listed.
        assertEquals(View.GONE, empty.visibility)
        (activity.findViewById<ViewGroup>(R.id.vSearch).getChildAt(0) as EditText).setText("Zzz")
        settle(2)
        assertEquals(View.VISIBLE, empty.visibility)
        // Zero children means no state row is laid out under the empty view.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.rvStates).childCount)
    }

    @Test
    fun aCountryRowShowsWhatItsNumbersSupportVoicemailToo() {
        val activity = startSignedIn()
        activity.openCountries()
        val rows = activity.findViewById<ViewGroup>(R.id.rvCountries)
        // Waits for more than one row, because the check reads rows 0 and 1.
        settleUntil { rows.childCount > 1 }
        // The server's United States takes calls, SMS, MMS and voicemail; Canada all but voicemail.
        val (us, ca) = rows.getChildAt(0) to rows.getChildAt(1)
        assertEquals("United States", us.findViewById<TextView>(R.id.tvCountry).text.toString())
        listOf("Calls", "SMS", "MMS", "Voicemail").forEach { assertNotNull(it, withText(us, it)) }
        assertEquals("Canada", ca.findViewById<TextView>(R.id.tvCountry).text.toString())
        assertNotNull(withText(ca, "MMS"))
        // assertNull checks that Canada's row has no Voicemail label, while MMS above is present.
        assertNull(withText(ca, "Voicemail"))
    }
}
