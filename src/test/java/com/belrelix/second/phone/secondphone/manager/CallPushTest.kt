package com.belrelix.second.phone.secondphone.manager

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.CallManager
import unnamed.ConversationStatus
import unnamed.MessagesLocalDataSource
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.push
import unnamed.startSignedIn
import unnamed.tap

/**
 * The server's call pushes, as the app's messaging service receives them, for a user with a Telnyx
 * number that has a missed call on the server; and its push of a conversation's settings.
 */
@RunWith(HostRunner::class)
class CallPushTest {
    @get:Rule val server = StubServer("--give-number", "+16465550103", "--give-call", "+12025550199")

    @Test
    fun aCallsReloadPushBringsTheServersCallsIntoTheRecentsTabWhereOneIsDeleted() {
        val activity = startSignedIn().also(::closePromoDialog)
        push("type" to "calls_reload")
        idleUntil { server.requests().any { "GET /api/v4/calls?timestamp=0 " in it && " 200 " in it } }
        assertTrue(server.requests().any { "GET /api/v4/calls?timestamp=0 " in it && " 200 " in it })
        click(activity, R.id.recentFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString() }
        idleUntil { names().any { it.filter(Char::isDigit).endsWith("2025550199") } }
        assertTrue(names().toString(), names().any { it.filter(Char::isDigit).endsWith("2025550199") })

        // The row's delete asks first; confirmed, the call goes from the server and the list.
        list.getChildAt(0).findViewById<View>(R.id.ivDelete).tap()
        idle()
        clickInDialog(activity, android.R.id.button1)
        idleUntil { server.requests().any { "DELETE /api/v4/calls " in it && " 200 " in it } && names().isEmpty() }
        assertTrue(server.requests().any { "DELETE /api/v4/calls " in it && " 200 " in it })
        assertTrue(names().toString(), names().isEmpty())
    }

    @Test
    fun anIncomingCallThatTheVoiceServiceCannotConnectIsNotifiedAsMissed() {
        startSignedIn()
        val application = RuntimeEnvironment.getApplication()
        val app = shadowOf(application)
        app.clearNextStartedActivities()
        push("metadata" to """{"caller_name":"Ann","caller_number":"+12025550199","call_id":"7f1c2a40-0000-4000-8000-000000000001"}""")
        // The client can't connect, so the call is missed: its incoming notification is withdrawn,
        // a missed-call notification names the caller, no incoming-call screen opens and no
        // invitation is left waiting for an answer.
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        // The push's profile sync also starts the providers' registration, whose own connect may
        // take over the push's: the push's then gives up only at its 60 s timeout, and the missed
        // call is notified after it.
        idleUntil(seconds = 70) { notifications.allNotifications.any { it.channelId == "sp_missed_call_channel" } }
        val missed = notifications.allNotifications.firstOrNull { it.channelId == "sp_missed_call_channel" }
        val title = missed?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty()
        assertTrue(title, title.filter(Char::isDigit).endsWith("2025550199"))
        val rejected = generateSequence { app.nextStartedService }.firstOrNull { it.action == CallNotificationService.ACTION_REJECTED_CALL }
        assertEquals("7f1c2a40-0000-4000-8000-000000000001", rejected?.getStringExtra(CallNotificationService.INCOMING_CALL_CALL_ID))
        assertNull(app.nextStartedActivity)
        assertNull(GlobalContext.get().get<CallManager>().pendingInvitation)
    }

    /** A push naming a conversation by its two numbers: that chat's settings (AI notes) are read again from the server and kept. */
    @Test
    fun aConversationSettingsPushRefreshesThatChatsSettings() {
        startSignedIn()
        push("contactNumber" to "+12025550199", "userNumber" to "+16465550103")
        val settings = GlobalContext.get().get<MessagesLocalDataSource>().getConversationSettings("+16465550103", "+12025550199")
        idleUntil { runBlocking { settings.first() } != null }
        assertTrue(server.requests().any { "GET /api/v4/conversations?" in it && "16465550103" in it && " 200 " in it })
        assertEquals(ConversationStatus.NO_RESULT, runBlocking { settings.first() }?.status)
    }
}
