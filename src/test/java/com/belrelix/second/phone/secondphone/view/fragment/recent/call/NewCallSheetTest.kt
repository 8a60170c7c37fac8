/*
 * Checks the new-call sheet's search on a phone-sized screen. A contact is saved from the contacts
 * tab first, so that it already exists when digits are typed on the dial pad. The test then waits
 * until the sheet shows both the rate for the typed number and the matching contact row, both of
 * which arrive after background work. Tapping that row must start CallActivity with the contact's
 * number.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent.call

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.addContact
import unnamed.click
import unnamed.closePromoDialog
import unnamed.dial
import unnamed.idle
import unnamed.idleUntil
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/**
 * The new-call sheet's search: the saved contacts whose number holds the typed digits, one tap to
 * call, and the rate of a call to the typed number (on a phone's screen: the host's default one
 * leaves the list no room under the keypad).
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewCallSheetTest {
    /**
     * The stub gives the signed-in user one number, so sign-in lands on the home screen instead of
     * the onboarding for a user without a number.
     */
    @get:Rule val server = StubServer("--give-number", "+16465550103")

    @Test
    fun typedDigitsFindASavedContactWhoseRowCallsIt() {
        val activity = startSignedIn().also(::closePromoDialog)
        // This must come before dial(), because the sheet's search only finds contacts that are
        // saved when the digits are read.
        addContact(activity, "Ann", "+12025550199")
        // Leaves the add-contact screen so that the bottom tab bar can be reached again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        click(activity, R.id.homeFragment)
        // The digits carry no leading 1, but they still match the saved +12025550199, because the
        // search looks for the typed digits anywhere inside a number.
        dial(activity, "2025550199")
        // The rate and the contact row come from separate background answers, so both must be
        // present before the test goes on.
        settleUntil {
            activity.findViewById<TextView>(R.id.callRatesText).text.toString() == "1 credits per minute" &&
                "Ann, +12025550199" in texts(activity.findViewById(R.id.contactsList))
        }
        // settleUntil gives up silently after its time runs out, so this assertion is what fails a
        // slow or broken run.
        assertEquals("1 credits per minute", activity.findViewById<TextView>(R.id.callRatesText).text.toString())

        val list = activity.findViewById<RecyclerView>(R.id.contactsList)
        // Only laid-out children are read, which is why the tall qualifier on the class matters:
        // on a short screen the list gets no room and no rows appear.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // tvName holds the name and the number joined by ", ".
        assertEquals(listOf("Ann, +12025550199"), rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        // single() fails when the search shows more than one row.
        rows.single().tap()
        idle()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call?.component?.className)
        // The extra carries the saved number with its +1, not the digits as typed.
        assertEquals("+12025550199", call.getStringExtra("RecipientArg"))
    }
}
