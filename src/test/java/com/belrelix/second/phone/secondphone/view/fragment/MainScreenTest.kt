package com.belrelix.second.phone.secondphone.view.fragment

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.core.ui.dialog.freenumber.FreeNumberDialog
import com.belrelix.second.phone.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** The main screen's ways into the jobs, for a signed-in user. */
@RunWith(HostRunner::class)
class MainScreenTest {
    @get:Rule val server = StubServer()

    private fun open(id: Int) = startSignedIn().also {
        it.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun doNotDisturbOpensTheWeekSchedule() {
        assertNotNull(open(R.id.btnDoNotDisturb).findViewById<View>(R.id.vScheduleView))
    }

    @Test
    fun contactsTabLoadsTheContactsFromTheServer() {
        open(R.id.contactsTabFragment)
        assertTrue(server.requests().any { "GET /api/v4/contacts " in it && " 200 " in it })
    }

    @Test
    fun newCallOpensTheDialPad() {
        val activity = open(R.id.ivNewCall)
        assertNotNull(activity.findViewById<View>(R.id.vKeyboard))
        assertNotNull(activity.findViewById<View>(R.id.btnCall))
    }

    @Test
    fun aMessageWithoutANumberOfTheUserOffersTheFreeNumber() {
        val activity = open(R.id.ivNewMessage)
        activity.findViewById<EditText>(R.id.etReceiver).setText("+12025550123")
        activity.findViewById<EditText>(R.id.etMessage).setText("Hello")
        activity.findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).performClick()
        idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(all(activity.supportFragmentManager).any { it is FreeNumberDialog && it.dialog?.isShowing == true })
    }

    @Test
    fun voicemailOpensTheVoicemailList() {
        assertNotNull(open(R.id.btnVoicemail).findViewById<View>(R.id.voicemailList))
    }

    @Test
    fun settingsOpensTheSettingsList() {
        assertNotNull(open(R.id.ivSettings).findViewById<View>(R.id.rvSettings))
    }
}
