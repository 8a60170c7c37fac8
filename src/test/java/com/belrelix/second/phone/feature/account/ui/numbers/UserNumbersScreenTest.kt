/*
 * Runs the numbers screen against a stub server that gives the account two numbers. openNumbers
 * signs in, taps the numbers action and waits for idle; row finds a list item by its printed,
 * formatted number. The tests check three things. The first number starts as primary and a tapped
 * number takes its place. A long press copies the raw number while share sends the formatted one.
 * Asking for a new number stops at the paywall, with no buy request reaching the server.
 */
package com.belrelix.second.phone.feature.account.ui.numbers

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.dialogView
import unnamed.idle
import unnamed.idleUntil
import unnamed.settleUntil
import unnamed.sharedIntent
import unnamed.startSignedIn
import unnamed.tap

/** The user's numbers, from the home tab's numbers action: the list, the primary number, copy, share and a new number. */
@RunWith(HostRunner::class)
class UserNumbersScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--give-number", "+12125550102")

    private fun openNumbers(): MainActivity = startSignedIn().also {
        it.findViewById<View>(R.id.appNumberActionGroup).findViewById<View>(R.id.btnAction).tap()
        idle()
    }

    /**
     * Only attached children of the list are searched. A number that is not yet bound or is off
     * screen makes first throw NoSuchElementException.
     */
    private fun MainActivity.row(number: String): View {
        val list = findViewById<RecyclerView>(R.id.rvNumbers)
        return (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.tvNumber).text.toString() == number }
    }

    @Test
    fun theNumbersAreListedAndTheChosenOneBecomesPrimary() {
        val activity = openNumbers()
        // Waits until both rows are bound before row is used, since the list fills after the
        // numbers arrive from the server.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvNumbers)?.childCount == 2 }
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvNumbers).childCount)
        assertTrue(activity.row("+1 212-555-0101").findViewById<RadioButton>(R.id.rbNumber).isChecked)

        // Selecting the other number goes through the app, so the check below waits until the
        // radio state changes instead of reading it right after idle.
        activity.row("+1 212-555-0102").findViewById<View>(R.id.rbNumber).tap()
        idle()
        idleUntil { activity.row("+1 212-555-0102").findViewById<RadioButton>(R.id.rbNumber).isChecked }
        assertTrue(activity.row("+1 212-555-0102").findViewById<RadioButton>(R.id.rbNumber).isChecked)
        assertFalse(activity.row("+1 212-555-0101").findViewById<RadioButton>(R.id.rbNumber).isChecked)
    }

    @Test
    fun aNumberIsCopiedAndShared() {
        val activity = openNumbers()
        activity.row("+1 212-555-0102").findViewById<View>(R.id.tvNumber).performLongClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the number in its unformatted form without spaces, while the share
        // text checked below carries the formatted form shown in the row.
        assertEquals("+12125550102", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        activity.row("+1 212-555-0102").findViewById<View>(R.id.ivShare).tap()
        idle()
        assertEquals("+1 212-555-0102", sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aNewNumberOpensThePaywallWhereTheStoreRefusesThePurchase() {
        val activity = openNumbers()
        // Starts the new-number flow. With no paywall banner from the banner service, the app
        // shows its own paywall, which the wait below detects by the yearly plan's subtitle.
        click(activity, R.id.btnGetNewNumber)
        // No paywall banner comes from the banner service here: the app's own paywall follows.
        settleUntil { activity.findViewById<TextView>(R.id.tvYearlySubsSubtitle)?.text.toString() == "-97%" }
        // The yearly plan's saving against 52 weeks, of the page's own prices (the store lists none here).
        assertEquals("-97%", activity.findViewById<TextView>(R.id.tvYearlySubsSubtitle).text.toString())
        click(activity, R.id.cardWeeklySubs, R.id.btnContinue)
        assertEquals(activity.getString(R.string.error_subscription_google_play_text),
            (dialogView(activity, android.R.id.message) as TextView).text.toString())
        // Nothing was bought: the number selection doesn't open and no number is bought.
        assertTrue(activity.findViewById<View>(R.id.vSubsBlock) != null)
        // No request in the server log may contain the number purchase path, so a purchase refused
        // by the store never leads to buying a number.
        assertFalse(server.requests().any { "phones/buy" in it })
    }
}
