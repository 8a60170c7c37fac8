package com.belrelix.second.phone.feature.callrecorder.ui.transcription

import android.Manifest
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import unnamed.tap
import unnamed.withText

/** A recorded call's screen, its title bar's action with its word; its summary page: the server's summary, and the AI note of a date said in the call. */
@RunWith(HostRunner::class)
class CallRecordSummaryTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun theSummarysDateNoteIsAddedToTheCalendar() {
        val activity = startSignedIn().also(::closePromoDialog)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        server.recordCall("+12025550123", "+12125550101", "Hello, this is Ann. Let us meet on 12/24/2026.")
        click(activity, R.id.btnCallRecorder, R.id.transcriptionContainer)
        // The title bar's action (its rename / delete menu) shows, its word beside it.
        assertTrue(activity.findViewById<View>(R.id.ivAction).isShown)
        assertNotNull(withText(activity.window.decorView, activity.getString(R.string.call_record_action)))
        activity.findViewById<TabLayout>(R.id.tlPager).getTabAt(1)!!.view.tap()
        idle()
        val summary = activity.findViewById<TextView>(R.id.summary).text.toString()
        assertTrue(summary, "Hello, this is Ann." in summary && "2026-12-24" in summary)
        // The note's action button: add to the calendar.
        activity.findViewById<RecyclerView>(R.id.aiNotesList).findViewById<View>(R.id.numbersContainer).tap()
        idle()
        val event = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(CalendarContract.Events.CONTENT_URI, event.uri)
        assertEquals("Date time", event.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals(activity.getString(R.string.ai_notes_calendar_event_created), ShadowToast.getTextOfLatestToast())
    }
}
