/*
 * Presses back on the main screen and checks that the destination is still mainFragment. It then
 * checks that the home tab's voicemail button still navigates. The promo dialog is closed first so
 * that it can take neither the back press nor the taps.
 */
package com.belrelix.second.phone.secondphone.view.fragment

import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.idle
import unnamed.startSignedIn

/** Back on the main screen hides the app: the screen stays, and its buttons still navigate. */
@RunWith(HostRunner::class)
class MainScreenBackTest {
    @get:Rule val server = StubServer()

    @Test
    fun backKeepsTheMainScreenWorking() {
        val activity = startSignedIn().also(::closePromoDialog)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, destination(activity))
        // Clicks the home tab and then btnVoicemail in turn, so the button is looked for only
        // after the home tab is selected.
        click(activity, R.id.homeFragment, R.id.btnVoicemail)
        assertEquals(R.id.voicemailFragment, destination(activity))
    }
}
