package com.belrelix.second.phone.feature.account.ui.numbers

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn
import java.time.Duration

/** The user's numbers, from the home tab's numbers action: the list, the primary number, copy, share and a new number. */
@RunWith(HostRunner::class)
class UserNumbersScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--give-number", "+12125550102")

    private fun openNumbers(): MainActivity = startSignedIn().also {
        it.findViewById<View>(R.id.appNumberActionGroup).findViewById<View>(R.id.btnAction).performClick()
        idle()
    }

    private fun MainActivity.row(number: String): View {
        val list = findViewById<RecyclerView>(R.id.rvNumbers)
        return (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.tvNumber).text.toString() == number }
    }

    @Test
    fun theNumbersAreListedAndTheChosenOneBecomesPrimary() {
        val activity = openNumbers()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvNumbers).childCount)
        assertTrue(activity.row("+1 212-555-0101").findViewById<RadioButton>(R.id.rbNumber).isChecked)

        activity.row("+1 212-555-0102").findViewById<View>(R.id.rbNumber).performClick()
        idle()
        assertTrue(activity.row("+1 212-555-0102").findViewById<RadioButton>(R.id.rbNumber).isChecked)
        assertFalse(activity.row("+1 212-555-0101").findViewById<RadioButton>(R.id.rbNumber).isChecked)
    }

    @Test
    fun aNumberIsCopiedAndShared() {
        val activity = openNumbers()
        activity.row("+1 212-555-0102").findViewById<View>(R.id.tvNumber).performLongClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("+12125550102", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        activity.row("+1 212-555-0102").findViewById<View>(R.id.ivShare).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("+1 212-555-0102", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aNewNumberOpensThePaywallWhereTheStoreRefusesThePurchase() {
        val activity = openNumbers()
        activity.findViewById<View>(R.id.btnGetNewNumber).performClick()
        idle()
        // No paywall banner comes from the banner service here: the app's own paywall follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idle()
        // The yearly plan's saving against 52 weeks, of the page's own prices (the store lists none here).
        assertEquals("-97%", activity.findViewById<TextView>(R.id.tvYearlySubsSubtitle).text.toString())
        activity.findViewById<View>(R.id.cardWeeklySubs).performClick()
        idle()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val alert = all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        assertEquals(activity.getString(R.string.error_subscription_google_play_text),
            alert.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
        // Nothing was bought: the number selection doesn't open and no number is bought.
        assertTrue(activity.findViewById<View>(R.id.vSubsBlock) != null)
        assertFalse(server.requests().any { "phones/buy" in it })
    }
}
