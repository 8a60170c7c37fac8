package com.belrelix.second.phone.secondphone.view.fragment.recent.call

import android.view.View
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
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn

/**
 * The new-call sheet's search: the saved contacts whose number holds the typed digits, one tap to
 * call (on a phone's screen: the host's default one leaves the list no room under the keypad).
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewCallSheetTest {
    @get:Rule val server = StubServer("--give-number", "+16465550103")

    @Test
    fun typedDigitsFindASavedContactWhoseRowCallsIt() {
        val activity = startSignedIn()
        closePromoDialog(activity)
        activity.findViewById<View>(R.id.contactsTabFragment).performClick()
        idle()
        activity.findViewById<View>(R.id.btnAddContact).performClick()
        idle()
        activity.findViewById<TextView>(R.id.etFirstName).text = "Ann"
        activity.findViewById<TextView>(R.id.etNumber).text = "+12025550199"
        idle()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.findViewById<View>(R.id.homeFragment).performClick()
        idle()
        activity.findViewById<View>(R.id.ivNewCall).performClick()
        idle()
        val keyboard = activity.findViewById<View>(R.id.vKeyboard)
        for (key in listOf(R.id.tvEleven, R.id.tvOne, R.id.tvNine, R.id.tvNine)) keyboard.findViewById<View>(key).performClick()
        idle()

        val list = activity.findViewById<RecyclerView>(R.id.contactsList)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Ann, +12025550199"), rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        rows.single().performClick()
        idle()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call?.component?.className)
        assertEquals("+12025550199", call.getStringExtra("RecipientArg"))
    }
}
