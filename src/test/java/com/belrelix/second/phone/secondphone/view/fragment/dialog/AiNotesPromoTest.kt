package com.belrelix.second.phone.secondphone.view.fragment.dialog

import android.view.View
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.destination
import unnamed.idle
import unnamed.startSignedIn
import unnamed.tap

/** The AI notes offer, shown on the main screen to a user who holds a number: trying it opens the call recorder. */
@RunWith(HostRunner::class)
class AiNotesPromoTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun tryingTheAiNotesOfferOpensTheCallRecorder() {
        val activity = startSignedIn()
        val promo = allFragments(activity).filterIsInstance<AiNotesPromoDialog>().single()
        promo.dialog!!.findViewById<View>(R.id.tryNow).tap()
        idle()
        assertEquals(R.id.callRecorderFragment, destination(activity))
    }
}
