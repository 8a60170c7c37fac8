/*
 * Checks the country picker on the verification number screen. The test opens the picker from the
 * verification dialog, waits for the country list to fill, and picks its second row, which it
 * asserts is Albania. That row's +355 must then show beside the number field and lead the number
 * in the server check request.
 */
package com.belrelix.second.phone.verification.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.click
import unnamed.idle
import unnamed.idleUntil
import unnamed.sendNewMessage
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap

/** The verification's country picker: the chosen country's calling code goes before the number that is checked. */
@RunWith(HostRunner::class)
class VerificationCountryTest {
    /**
     * Only the blocked status is given; no number is needed for this flow.
     */
    @get:Rule val server = StubServer("--user-status", "3")

    @Test
    fun theChosenCountrysCodePrefixesTheNumber() {
        val activity = startSignedIn()
        sendNewMessage(activity)
        // sendNewMessage ends with a full idle(), which gives the dialog time to appear before it
        // is reached.
        allFragments(activity).filterIsInstance<VerificationAlertDialog>().single().dialog!!.findViewById<View>(R.id.btnAction).tap()
        idle()
        click(activity, R.id.countryIcon)
        // More than one row must be laid out, because child 1 is read next.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.rvCountries)?.childCount ?: 0) > 1 }
        val albania = activity.findViewById<RecyclerView>(R.id.rvCountries).getChildAt(1)
        assertEquals("Albania", albania.findViewById<TextView>(R.id.tvCountry).text.toString())
        albania.tap()
        idle()
        assertEquals("+355", activity.findViewById<TextView>(R.id.countryCode).text.toString())
        activity.findViewById<EditText>(R.id.numberInput).setText("682345678")
        activity.findViewById<View>(R.id.btnCheckNumber).tap()
        // The check request carries the calling code followed by the typed digits. The trailing
        // space rules out longer numbers that share the same start.
        settleUntil { server.requests().any { "GET /api/v4/phones/check/+355682345678 " in it } }
        // settleUntil does not fail on its own, so this assertion is what catches a missing
        // request.
        assertTrue(server.requests().any { "GET /api/v4/phones/check/+355682345678 " in it })
    }
}
