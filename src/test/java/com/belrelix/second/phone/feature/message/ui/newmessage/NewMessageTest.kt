package com.belrelix.second.phone.feature.message.ui.newmessage

import android.view.View
import android.widget.EditText
import com.belrelix.second.phone.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import unnamed.texts

/** A new SMS, from the home screen's new-message button to its chat. */
@RunWith(HostRunner::class)
class NewMessageTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun aMessageIsSentAndShownInItsChat() {
        val activity = startSignedIn().also(::closePromoDialog)
        activity.findViewById<View>(R.id.ivNewMessage).performClick()
        idle()
        activity.findViewById<EditText>(R.id.etReceiver).setText("+12025550123")
        activity.findViewById<EditText>(R.id.etMessage).setText("Hello")
        activity.findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).performClick()
        idle()
        assertTrue(server.requests().any { "POST /api/v4/messages " in it && " 200 " in it })
        assertTrue("Hello" in texts(activity.findViewById(R.id.rvMessages)))
    }
}
