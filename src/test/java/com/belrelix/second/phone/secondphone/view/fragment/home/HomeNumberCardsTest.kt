/*
 * The stub server gives the user two numbers. One test taps a card and checks which radio button
 * is checked, then taps a share icon and reads the clipboard. The other taps btnGetNewNumber and
 * reads the paywall's arguments from the back stack. Cards are found by the formatted text they
 * show, such as "+1 212-555-0102", while the clipboard gets the number in its unformatted form.
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.ScreenKind
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap

/** The home tab's number cards: a tap makes a number the one in use, the share icon copies it; "Get new number" asks for another. */
@RunWith(HostRunner::class)
class HomeNumberCardsTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--give-number", "+12125550102")

    /**
     * Scans only the list's attached child views, not its adapter items, and matches tvNumber's
     * text exactly. first() throws if no laid-out card shows that text.
     */
    private fun MainActivity.card(number: String): View {
        val list = findViewById<RecyclerView>(R.id.rvNumbers)
        return (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.tvNumber).text.toString() == number }
    }

    @Test
    fun aTappedCardBecomesTheNumberInUseAndItsShareIconCopiesIt() {
        val activity = startSignedIn().also(::closePromoDialog)
        // Two rows confirm that both numbers are laid out before any card is looked for by its
        // text.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvNumbers).childCount)

        // card() is called again after idle() instead of reusing a view, so each check reads the
        // rows as they are bound at that moment.
        activity.card("+1 212-555-0102").findViewById<View>(R.id.lytForeground).tap()
        idle()
        assertTrue(activity.card("+1 212-555-0102").findViewById<RadioButton>(R.id.rbNumber).isChecked)
        // Checking both radios shows that the tap moves the check rather than adding one:
        // afterward only 0102 is checked.
        assertFalse(activity.card("+1 212-555-0101").findViewById<RadioButton>(R.id.rbNumber).isChecked)

        activity.card("+1 212-555-0101").findViewById<View>(R.id.ivShare).tap()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold "+12125550101", the unformatted form of the card that shows "+1
        // 212-555-0101".
        assertEquals("+12125550101", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    /** "Get new number" leads to the paywall of a new number. */
    @Test
    fun getNewNumberOpensTheNewNumberPaywall() {
        val activity = startSignedIn().also(::closePromoDialog)
        activity.findViewById<View>(R.id.btnGetNewNumber).tap()
        // Navigation to the paywall can finish after the tap, so the test waits for the
        // destination before asserting it.
        idleUntil { destination(activity) == R.id.snDynamicSubscriptionFragment }
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
        val paywall = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentBackStackEntry!!
        // The two-argument getParcelable is the typed form added in API 33. The !! operators make
        // the test fail if the entry has no arguments or no "DynamicSubscriptionArgs".
        assertEquals(ScreenKind.NEW_NUMBER, paywall.arguments!!.getParcelable("DynamicSubscriptionArgs", DynamicSubscriptionArgs::class.java)!!.type)
    }
}
