package com.belrelix.second.phone.feature.dontdisturb.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap

/** Do not disturb, from the home screen, for a user holding a paid number: the mode and the week's schedule. */
@RunWith(HostRunner::class)
class DoNotDisturbScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    private fun MainActivity.days(): List<Boolean> = findViewById<ViewGroup>(R.id.vScheduleView).let { week ->
        (0 until week.childCount).mapNotNull { week.getChildAt(it).findViewById<CompoundButton>(R.id.cbDay)?.isChecked }
    }

    @Test
    fun theModeAndADayAreSavedAndShownAgain() {
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.btnDoNotDisturb)
        // Once the screen's read of the schedule is back, the mode's row shows; with the mode off there is no week.
        idleUntil { activity.findViewById<View>(R.id.lytContainerMode)?.isShown == true }
        assertFalse(activity.findViewById<View>(R.id.vScheduleView).isShown)
        click(activity, R.id.lytContainerMode)
        clickInDialog(activity, android.R.id.button1)
        // The mode's save is back when the switch shows it; the day's save is counted from then (the app's start saves the profile too).
        idleUntil { activity.findViewById<CompoundButton>(R.id.swMode).isChecked }
        fun saves() = server.requests().count { "PUT /api/v4/users/me " in it && " 200 " in it }
        val before = saves()
        assertTrue(activity.findViewById<View>(R.id.vScheduleView).isShown)
        activity.findViewById<View>(R.id.vScheduleView).findViewById<View>(R.id.cbDay).tap()
        idle()
        idleUntil { saves() > before }
        assertTrue(saves() > before)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        click(activity, R.id.btnDoNotDisturb)
        // The reopened screen's own read of the schedule shows the mode's row; the day follows once the stored profile's change is observed.
        idleUntil { activity.findViewById<View>(R.id.lytContainerMode)?.isShown == true && activity.days().firstOrNull() == true }
        assertTrue(activity.findViewById<CompoundButton>(R.id.swMode).isChecked)
        assertEquals(listOf(true, false, false, false, false, false, false), activity.days())
    }
}
