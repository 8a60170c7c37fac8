package com.belrelix.second.phone.feature.message.ui.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.sendMessage
import unnamed.settleUntil
import unnamed.startSignedInAndReceive
import unnamed.startedActivities
import unnamed.tap
import unnamed.texts

/** The chat of an SMS that arrived: its messages' menu (copy, delete), the resend of a failed one and its links. */
@RunWith(HostRunner::class)
class ChatTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    /** Signs in, an SMS from [from] arrives by push, and its chat opens from the messages tab. */
    private fun openChat(from: String, text: String): MainActivity {
        val activity = startSignedInAndReceive { server.receiveSms(from, "+12125550101", text) }
        click(activity, R.id.messageFragment)
        activity.findViewById<ViewGroup>(R.id.rvMessages).getChildAt(0).findViewById<View>(R.id.lytForeground).tap()
        idle()
        // The chat marks its message read once its list has stood still for 300 ms.
        settleUntil { server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it } }
        return activity
    }

    private fun row(activity: MainActivity, text: String): View {
        val list = activity.findViewById<ViewGroup>(R.id.rvMessages)
        return (0 until list.childCount).map(list::getChildAt).first { text in texts(it) }
    }

    /** Long-presses the message and picks the menu's item [index] (0 copy, 1 delete). */
    private fun pickFromMenu(activity: MainActivity, text: String, index: Int) {
        row(activity, text).findViewById<View>(R.id.lytMessage).performLongClick()
        idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let(::listIn)
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, menu.adapter.getItemId(index))
        idle()
    }

    private fun listIn(view: View): ListView =
        view as? ListView ?: (0 until (view as ViewGroup).childCount).map { listIn(view.getChildAt(it)) }.first()

    private fun confirmAlert(activity: MainActivity, done: () -> Boolean) {
        clickInDialog(activity, android.R.id.button1)
        settleUntil(done = done)
    }

    @Test
    fun aMessageIsCopiedAndDeleted() {
        val activity = openChat("+12025550123", "Hi there")
        pickFromMenu(activity, "Hi there", 0)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hi there", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        pickFromMenu(activity, "Hi there", 1)
        confirmAlert(activity) { server.requests().any { "DELETE /api/v4/messages " in it && " 200 " in it } && "Hi there" !in texts(activity.findViewById(R.id.rvMessages)) }
        assertTrue(server.requests().any { "DELETE /api/v4/messages " in it && " 200 " in it })
        assertFalse("Hi there" in texts(activity.findViewById(R.id.rvMessages)))
    }

    /** A message the server refuses (no price to that country) stays in the chat as failed; Retry sends it again. */
    @Test
    fun aFailedMessageIsSentAgain() {
        val activity = openChat("+493012345678", "Hallo")
        sendMessage(activity, "Hello back")
        confirmAlert(activity) { activity.getString(R.string.message_status_failed) in texts(activity.findViewById(R.id.rvMessages)) }
        row(activity, "Hello back").findViewById<View>(R.id.btnRetry).tap()
        idle()
        idleUntil { server.requests().count { "POST /api/v4/messages " in it && " 403 " in it } >= 2 }
        assertEquals(2, server.requests().count { "POST /api/v4/messages " in it && " 403 " in it })
        assertTrue(activity.getString(R.string.message_status_failed) in texts(row(activity, "Hello back")))
    }

    /** A tap on the support page's link in a message opens this user's support page (UrlClickSuspend). */
    @Test
    fun aSupportLinkOpensTheUsersSupportPage() {
        val link = "https://support.example/android/support/"
        val activity = openChat("+12025550123", link)
        val message = row(activity, link).findViewById<TextView>(R.id.tvMessage)
        val x = message.paddingStart + 1f
        val y = message.paddingTop + 1f
        val time = SystemClock.uptimeMillis()
        message.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        message.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settleUntil { shadowOf(activity).peekNextStartedActivity()?.data?.toString().orEmpty().startsWith(link) }
        val opened = startedActivities(activity).last().data.toString()
        assertTrue(opened, opened.startsWith(link) && "accountid=" in opened)
    }
}
