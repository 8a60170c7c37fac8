package com.belrelix.second.phone.feature.dontdisturb.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** Do not disturb, from the home screen, for a user holding a paid number: the mode and the week's schedule. */
@RunWith(HostRunner::class)
class DoNotDisturbScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    private fun MainActivity.dialogs(): List<DialogFragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(supportFragmentManager).filterIsInstance<DialogFragment>()
    }

    private fun MainActivity.days(): List<Boolean> = findViewById<ViewGroup>(R.id.vScheduleView).let { week ->
        (0 until week.childCount).mapNotNull { week.getChildAt(it).findViewById<CompoundButton>(R.id.cbDay)?.isChecked }
    }

    private fun MainActivity.openDoNotDisturb() {
        findViewById<View>(R.id.btnDoNotDisturb).performClick()
        idle()
    }

    @Test
    fun theModeAndADayAreSavedAndShownAgain() {
        val activity = startSignedIn()
        activity.dialogs().forEach { it.dismiss() }
        activity.openDoNotDisturb()
        activity.findViewById<View>(R.id.lytContainerMode).performClick()
        idle()
        activity.dialogs().single().dialog!!.findViewById<View>(android.R.id.button1).performClick()
        idle()
        activity.findViewById<View>(R.id.vScheduleView).findViewById<View>(R.id.cbDay).performClick()
        idle()
        assertTrue(server.requests().count { "PUT /api/v4/users/me " in it && " 200 " in it } >= 2)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.openDoNotDisturb()
        assertTrue(activity.findViewById<CompoundButton>(R.id.swMode).isChecked)
        assertEquals(listOf(true, false, false, false, false, false, false), activity.days())
    }
}
