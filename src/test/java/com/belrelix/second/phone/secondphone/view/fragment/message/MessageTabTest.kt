package com.belrelix.second.phone.secondphone.view.fragment.message

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.click
import unnamed.clickInDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.push
import unnamed.settleUntil
import unnamed.startSignedInAndReceive
import unnamed.tap
import unnamed.texts

/** The messages tab: an SMS that the server announces by push. */
@RunWith(HostRunner::class)
class MessageTabTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    /** Signs in, an SMS arrives at the user's number and the server's push tells the app; the messages tab opens. */
    private fun receiveAndOpenTab(): MainActivity =
        startSignedInAndReceive { server.receiveSms("+12025550123", "+12125550101", "Hi there") }.also { click(it, R.id.messageFragment) }

    @Test
    fun anSmsAnnouncedByPushIsListedWithItsSender() {
        val list = receiveAndOpenTab().findViewById<View>(R.id.rvMessages)
        idleUntil { server.requests().any { "GET /api/v4/messages" in it && " 200 " in it } && texts(list).containsAll(listOf("Hi there", "+1 202-555-0123")) }
        assertTrue(server.requests().any { "GET /api/v4/messages" in it && " 200 " in it })
        assertTrue(texts(list).containsAll(listOf("Hi there", "+1 202-555-0123")))
        assertFalse(list.rootView.findViewById<View>(R.id.tvEmptyDescription).isShown)
    }

    /** The tab's badge counts the unread SMS; the opened chat marks it read on the server and the badge goes. */
    @Test
    fun openingTheChatMarksTheSmsRead() {
        val activity = receiveAndOpenTab()
        idleUntil { activity.findViewById<BottomNavigationView>(R.id.vNavigation).getBadge(R.id.messageFragment)?.number == 1 }
        assertEquals(1, activity.findViewById<BottomNavigationView>(R.id.vNavigation).getBadge(R.id.messageFragment)?.number)
        (activity.findViewById<ViewGroup>(R.id.rvMessages).getChildAt(0)).findViewById<View>(R.id.lytForeground).tap()
        idle()
        // the read marks wait for the list to rest (a debounce on the main clock, from the list's late answer)
        settleUntil { server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it } }
        assertTrue(server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it })
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        idleUntil { activity.findViewById<BottomNavigationView>(R.id.vNavigation).getBadge(R.id.messageFragment) == null }
        assertNull(activity.findViewById<BottomNavigationView>(R.id.vNavigation).getBadge(R.id.messageFragment))
    }

    /** A second unread SMS turns the home tab's badge of 1 into one of 2: the badge of 1 is taken off the tab. */
    @Test
    fun aNewUnreadCountReplacesTheHomeTabBadge() {
        val activity = startSignedInAndReceive { server.receiveSms("+12025550123", "+12125550101", "Hi there") }
        val home = allFragments(activity).filterIsInstance<HomeTabFragment>().single()
        idleUntil { home.tabBadge?.number == 1 }
        val first = home.tabBadge!!
        server.receiveSms("+12025550123", "+12125550101", "Again")
        push("type" to "messages_new")
        idleUntil { home.tabBadge?.number == 2 }
        assertEquals(2, home.tabBadge?.number)
        assertNull(first.callback)
    }

    /** A conversation's delete button asks first; confirmed, its messages are deleted and the list is empty. */
    @Test
    fun aConversationIsDeletedAfterTheAlert() {
        val activity = receiveAndOpenTab()
        activity.findViewById<ViewGroup>(R.id.rvMessages).getChildAt(0).findViewById<View>(R.id.ivDelete).tap()
        idle()
        clickInDialog(activity, android.R.id.button1)
        idleUntil { server.requests().any { "DELETE /api/v4/messages " in it && " 200 " in it } && activity.findViewById<RecyclerView>(R.id.rvMessages).adapter!!.itemCount == 0 }
        assertTrue(server.requests().any { "DELETE /api/v4/messages " in it && " 200 " in it })
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvMessages).adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.tvEmptyDescription).isShown)
    }
}
