package com.belrelix.second.phone.secondphone.view.fragment.message

import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.manager.PushNotificationsService
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import unnamed.texts

/** The messages tab: an SMS that the server announces by push. */
@RunWith(HostRunner::class)
class MessageTabTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    /** Signs in, an SMS arrives at the user's number and the server's push tells the app; the messages tab opens. */
    private fun receiveAndOpenTab(): MainActivity {
        val activity = startSignedIn().also(::closePromoDialog)
        server.receiveSms("+12025550123", "+12125550101", "Hi there")
        Robolectric.setupService(PushNotificationsService::class.java)
            .onMessageReceived(RemoteMessage.Builder("server").addData("type", "messages_new").build())
        idle()
        activity.findViewById<View>(R.id.messageFragment).performClick()
        idle()
        return activity
    }

    @Test
    fun anSmsAnnouncedByPushIsListedWithItsSender() {
        val list = receiveAndOpenTab().findViewById<View>(R.id.rvMessages)
        assertTrue(server.requests().any { "GET /api/v4/messages" in it && " 200 " in it })
        assertTrue(texts(list).containsAll(listOf("Hi there", "+1 202-555-0123")))
    }
}
