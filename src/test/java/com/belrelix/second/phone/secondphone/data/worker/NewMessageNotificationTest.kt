/*
 * Receives SMS from the stub server and checks the notifications the app posts for them. The first
 * test sends one notification's content intent back into the activity. It expects the chat to
 * open, the read mark to reach the server and the notification to go. The second test receives
 * messages from two senders and checks that each notification's intent carries its own sender, so
 * each tap opens its own chat.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.app.NotificationManager
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.deliver
import unnamed.idleUntil
import unnamed.settleUntil
import unnamed.startSignedInAndReceive

/** The notification of a new SMS, and the read mark that opening its chat sends. */
@RunWith(HostRunner::class)
class NewMessageNotificationTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun anSmsPushPostsANotificationWhoseChatMarksTheMessageRead() {
        val activity = startSignedInAndReceive { server.receiveSms("+12025550123", "+12125550101", "Hi there") }
        // The NotificationManager's shadow lists what the app has posted, so the waits below can
        // poll it.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        // single fails if the one SMS produced more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("sp_message_call_channel", notification.channelId)
        // "android.text" is the key of Notification.EXTRA_TEXT, the notification's body line.
        assertEquals("Hi there", notification.extras.getCharSequence("android.text").toString())

        // Its tap opens the chat (the single-task activity takes the intent), which marks the
        // message read on the server and takes the notification away.
        deliver(activity, shadowOf(notification.contentIntent).savedIntent)
        // The chat marks what the list shows once it has stood still for 300 ms.
        settleUntil { server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it } && notifications.allNotifications.isEmpty() }
        // A ChatFragment among the fragments shows that the delivered intent opened the chat.
        assertTrue(allFragments(activity).any { it is ChatFragment })
        assertTrue(server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it })
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theNotificationsOfTwoSendersEachOpenTheirOwnChat() {
        val activity = startSignedInAndReceive {
            server.receiveSms("+12025550123", "+12125550101", "Hi there")
            server.receiveSms("+13105550199", "+12125550101", "Hello")
        }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.size == 2 }
        // Maps each notification's text to the sender extra of its intent. orEmpty turns a missing
        // extra into an empty string, which fails the endsWith checks below.
        val opens = notifications.allNotifications.associate {
            it.extras.getCharSequence("android.text").toString() to
                shadowOf(it.contentIntent).savedIntent.getStringExtra(MainActivity.ARGS_CHAT_SENDER).orEmpty()
        }
        // Only the national digits are compared, so any prefix before them, such as "+1", is
        // accepted.
        assertTrue(opens["Hi there"]!!.endsWith("2025550123"))
        assertTrue(opens["Hello"]!!.endsWith("3105550199"))
    }
}
