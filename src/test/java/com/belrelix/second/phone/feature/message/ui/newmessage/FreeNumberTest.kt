/*
 * Covers the free-number dialog for a user without a number who sends a new message, from both
 * sides of the server's answer. Both classes run the same steps through sendAndTakeTheFreeNumber;
 * only the StubServer arguments differ, with "--free-numbers", "1" in one class and none in the
 * other. When the claim succeeds the message goes out and shows in its chat. When the claim gets a
 * 403, no message is posted and the app lands on the subscription screen.
 */
package com.belrelix.second.phone.feature.message.ui.newmessage

import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.idleUntil
import unnamed.sendNewMessage
import unnamed.startSignedIn
import unnamed.texts

/** A user without a number sends a new message and takes the free number with the free-number dialog's OK. */
private fun sendAndTakeTheFreeNumber(): MainActivity = startSignedIn().also(::closePromoDialog).also {
    sendNewMessage(it)
    // btnSubmit is the free-number dialog's OK, which sends the claim request.
    clickInDialog(it, R.id.btnSubmit)
}

@RunWith(HostRunner::class)
class FreeNumberTest {
    @get:Rule val server = StubServer("--free-numbers", "1")

    @Test
    fun theFreeNumberIsClaimedAndTheMessageGoesOutFromIt() {
        val activity = sendAndTakeTheFreeNumber()
        // Three conditions are waited on together: the claim answered 200, the message posted with
        // 200, and "Hello" shown in the chat list.
        idleUntil {
            server.requests().any { "POST /api/v4/phones/free " in it && " 200 " in it } &&
                server.requests().any { "POST /api/v4/messages " in it && " 200 " in it } && "Hello" in texts(activity.findViewById(R.id.rvMessages))
        }
        // A single snapshot of the log is taken, so both checks below see the same requests.
        val requests = server.requests()
        assertTrue(requests.any { "POST /api/v4/phones/free " in it && " 200 " in it })
        assertTrue(requests.any { "POST /api/v4/messages " in it && " 200 " in it })
        assertTrue("Hello" in texts(activity.findViewById(R.id.rvMessages)))
    }
}

/** With no free number left the server refuses the claim, and the number purchase opens instead. */
@RunWith(HostRunner::class)
class NoFreeNumberLeftTest {
    @get:Rule val server = StubServer()

    @Test
    fun theRefusedClaimOpensThePaywall() {
        val activity = sendAndTakeTheFreeNumber()
        idleUntil { server.requests().any { "POST /api/v4/phones/free " in it && " 403 " in it } && destination(activity) == R.id.snDynamicSubscriptionFragment }
        assertTrue(server.requests().any { "POST /api/v4/phones/free " in it && " 403 " in it })
        // Any POST to messages counts, whatever its status, because a refused claim must stop the
        // send altogether.
        assertTrue(server.requests().none { "POST /api/v4/messages " in it })
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
    }
}
