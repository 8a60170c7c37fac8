/*
 * Saves a contact for the caller's number and has the stub server leave a voicemail from that
 * number on the user's number. It then sends the messages_new push and opens the voicemail list,
 * which must show the contact's saved name among its row texts.
 */
package com.belrelix.second.phone.feature.voicemail.ui.voicemails

import com.belrelix.second.phone.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.addContact
import unnamed.click
import unnamed.closePromoDialog
import unnamed.idleUntil
import unnamed.push
import unnamed.startSignedIn
import unnamed.texts

/** The voicemail list names a caller the user saved as a contact. */
@RunWith(HostRunner::class)
class VoicemailFromContactTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun aVoicemailFromASavedContactIsListedUnderItsName() {
        val activity = startSignedIn().also(::closePromoDialog)
        // The contact's number is the same one the voicemail below comes from; the name can only
        // show if the two match.
        addContact(activity, "Bob", "+12025550123")
        click(activity, R.id.homeFragment)
        server.leaveVoicemail("+12025550123", "+12125550101", "Hi, it is Bob. Please call me back.")
        // The server holds the voicemail from the line above; this push is what tells the app
        // there is something new.
        push("type" to "messages_new")
        click(activity, R.id.btnVoicemail)
        idleUntil { "Bob" in texts(activity.findViewById(R.id.voicemailList)) }
        val rows = texts(activity.findViewById(R.id.voicemailList))
        // The row texts are the failure message, so a missing name shows what the list held
        // instead.
        assertTrue(rows.toString(), "Bob" in rows)
    }
}
