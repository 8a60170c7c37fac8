/*
 * Signs in a user holding +12125550101, closes the promo dialog and goes from the voicemail button
 * through the voicemail settings to the switch container. The test passes once the stub server has
 * logged a successful POST to that number's voice_mail endpoint and the enable switch shows
 * checked.
 */
package com.belrelix.second.phone.feature.voicemail.ui.settings

import android.widget.CompoundButton
import com.belrelix.second.phone.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.closePromoDialog
import unnamed.idleUntil
import unnamed.startSignedIn

/** The voicemail settings, from the voicemail list, for a user holding a number. */
@RunWith(HostRunner::class)
class VoicemailSettingsScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun voicemailIsTurnedOnForTheNumber() {
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.btnVoicemail, R.id.voicemailSettings, R.id.flSwitchContainer)
        // The number in this path is the one given to StubServer, so changing that argument means
        // changing the request text here and below.
        idleUntil { server.requests().any { "POST /api/v4/phones/+12125550101/voice_mail " in it && " 200 " in it } && activity.findViewById<CompoundButton>(R.id.swVoicemailEnable).isChecked }
        assertTrue(server.requests().any { "POST /api/v4/phones/+12125550101/voice_mail " in it && " 200 " in it })
        assertTrue(activity.findViewById<CompoundButton>(R.id.swVoicemailEnable).isChecked)
    }
}
