package com.belrelix.second.phone.secondphone.view.fragment.recent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.HostRunner
import unnamed.RecentCallsFragment
import unnamed.allFragments
import unnamed.StubServer
import unnamed.click
import unnamed.clickText
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.push
import unnamed.startSignedIn
import unnamed.tap

/** The recents tab of a user with two numbers: the number chosen in the title bar shows its own calls, the Missed page only the missed ones. */
@RunWith(HostRunner::class)
class RecentsFilterTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--give-number", "+16465550103", "--give-call", "+12025550199")

    @Test
    fun theNumberChosenInTheTitleBarAndTheMissedPageFilterTheCalls() {
        val activity = startSignedIn().also(::closePromoDialog)
        server.recordCall("+13105550111", "+16465550103", "Hello")
        push("type" to "calls_reload")
        click(activity, R.id.recentFragment)
        // The rows of the page shown (the resumed one: ViewPager2 keeps the other started), each bound as the list binds it.
        fun names(): List<String> = allFragments(activity).single { it is RecentCallsFragment && it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until rows.itemCount).mapNotNull { position ->
                rows.createViewHolder(list, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }
                    .itemView.findViewById<TextView>(R.id.tvName)?.text?.filter(Char::isDigit)?.toString()
            }
        }
        assertEquals(listOf("12025550199"), names())

        activity.findViewById<View>(R.id.vTitleBar).findViewById<View>(R.id.tvNumber).tap()
        idle()
        val popup = (shadowOf(activity.windowManager) as ShadowWindowManagerImpl).views.last()
        clickText(popup, "+1 646-555-0103")
        assertEquals(setOf("13105550111", "12025550199"), names().toSet())

        activity.findViewById<TabLayout>(R.id.tlRecents).getTabAt(1)!!.view.tap()
        idle()
        assertEquals(listOf("12025550199"), names())
    }
}
