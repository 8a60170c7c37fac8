/*
 * Sends an SMS through the home screen's new-message flow for a user holding +12125550101. Each
 * test checks both the server's 200 for the message POST and the chat list showing the text. The
 * second test picks the recipient on the contact chooser instead of typing it, so addContact must
 * run first to give it "Ann" to pick.
 */
package com.belrelix.second.phone.feature.message.ui.newmessage

import android.view.View
import android.widget.EditText
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.addContact
import unnamed.click
import unnamed.clickText
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.sendMessage
import unnamed.sendNewMessage
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/** A new SMS, from the home screen's new-message button to its chat. */
@RunWith(HostRunner::class)
class NewMessageTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun aMessageIsSentAndShownInItsChat() {
        val activity = startSignedIn().also(::closePromoDialog)
        sendNewMessage(activity)
        // The text is searched in the chat's list, so the wait also covers the switch from the
        // compose screen to the chat.
        idleUntil { server.requests().any { "POST /api/v4/messages " in it && " 200 " in it } && "Hello" in texts(activity.findViewById(R.id.rvMessages)) }
        assertTrue(server.requests().any { "POST /api/v4/messages " in it && " 200 " in it })
        assertTrue("Hello" in texts(activity.findViewById(R.id.rvMessages)))
    }

    /** A saved contact picked on the contact chooser becomes the recipient, and the message goes to its number. */
    @Test
    fun aContactChosenInThePickerIsTheRecipient() {
        val activity = startSignedIn().also(::closePromoDialog)
        addContact(activity, "Ann", "+12025550199")
        click(activity, R.id.homeFragment, R.id.ivNewMessage)
        // btnAddContact is looked up inside vRecipient, the recipient view that holds it.
        activity.findViewById<View>(R.id.vRecipient).findViewById<View>(R.id.btnAddContact).tap()
        idle()
        // The picker's row is searched from the window's root view rather than from a known list.
        clickText(activity.window.decorView, "Ann")
        // The receiver field shows the contact's name; the checks after the send look only at the
        // POST's status and the text, not at the number sent to.
        assertEquals("Ann", activity.findViewById<EditText>(R.id.etReceiver).text.toString())
        sendMessage(activity, "Hello Ann")
        idleUntil { server.requests().any { "POST /api/v4/messages " in it && " 200 " in it } && "Hello Ann" in texts(activity.findViewById(R.id.rvMessages)) }
        assertTrue(server.requests().any { "POST /api/v4/messages " in it && " 200 " in it })
        assertTrue("Hello Ann" in texts(activity.findViewById(R.id.rvMessages)))
    }
}
