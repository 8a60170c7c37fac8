package com.belrelix.second.phone.feature.message.ui.newmessage

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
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

    /** A saved contact picked on the contact chooser becomes the recipient, and the message goes to its number. */
    @Test
    fun aContactChosenInThePickerIsTheRecipient() {
        val activity = startSignedIn().also(::closePromoDialog)
        activity.findViewById<View>(R.id.contactsTabFragment).performClick()
        idle()
        activity.findViewById<View>(R.id.btnAddContact).performClick()
        idle()
        activity.findViewById<TextView>(R.id.etFirstName).text = "Ann"
        activity.findViewById<TextView>(R.id.etNumber).text = "+12025550199"
        activity.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        activity.findViewById<View>(R.id.homeFragment).performClick()
        idle()
        activity.findViewById<View>(R.id.ivNewMessage).performClick()
        idle()
        activity.findViewById<View>(R.id.vRecipient).findViewById<View>(R.id.btnAddContact).performClick()
        idle()
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "Ann" && view.isShown) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var row = find(activity.window.decorView)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
        assertEquals("Ann", activity.findViewById<EditText>(R.id.etReceiver).text.toString())
        activity.findViewById<EditText>(R.id.etMessage).setText("Hello Ann")
        activity.findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).performClick()
        idle()
        assertTrue(server.requests().any { "POST /api/v4/messages " in it && " 200 " in it })
        assertTrue("Hello Ann" in texts(activity.findViewById(R.id.rvMessages)))
    }
}
