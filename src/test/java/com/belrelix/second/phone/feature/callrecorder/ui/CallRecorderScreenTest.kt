package com.belrelix.second.phone.feature.callrecorder.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import unnamed.texts

/** The call recorder: the home screen's button opens the recordings, fetched from the server. */
@RunWith(HostRunner::class)
class CallRecorderScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun openingTheRecorderLoadsTheRecordings() {
        val activity = startSignedIn()
        activity.findViewById<View>(R.id.btnCallRecorder).performClick()
        idle()
        assertNotNull(activity.findViewById<View>(R.id.rvRecords))
        assertTrue(server.requests().any { "GET /api/v4/calls_recordings" in it && " 200 " in it })
    }

    /** A call to the user's number was recorded; the recorder lists it. */
    private fun openRecording(): MainActivity {
        val activity = startSignedIn().also(::closePromoDialog)
        server.recordCall("+12025550123", "+12125550101", "Hello, this is Ann. Call me back tomorrow.")
        activity.findViewById<View>(R.id.btnCallRecorder).performClick()
        idle()
        return activity
    }

    private fun dialogView(activity: MainActivity, id: Int): View =
        allFragments(activity).filterIsInstance<DialogFragment>().last().dialog!!.findViewById(id)

    @Test
    fun aRecordingIsRenamedThenDeleted() {
        val activity = openRecording()
        activity.findViewById<View>(R.id.ivEdit).performClick()
        idle()
        (dialogView(activity, R.id.etName) as TextView).text = "Ann"
        dialogView(activity, R.id.btnContinue).performClick()
        idle()
        assertTrue(server.requests().any { "PUT /api/v4/calls_recordings/" in it && " 200 " in it })
        assertTrue("Ann" in texts(activity.findViewById(R.id.rvRecords)))
        activity.findViewById<View>(R.id.ivDelete).performClick()
        idle()
        dialogView(activity, android.R.id.button1).performClick()
        idle()
        assertTrue(server.requests().any { "DELETE /api/v4/calls_recordings/" in it && " 200 " in it })
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvRecords).adapter!!.itemCount)
    }

    /** A row opens the player sheet over the recording's link; its share hands the downloaded audio on. */
    @Test
    fun aRecordingPlaysAndIsShared() {
        // Robolectric's media player plays what it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val activity = openRecording()
        activity.findViewById<View>(R.id.lytForeground).performClick()
        idle()
        assertTrue(server.requests().any { "/access " in it && " 200 " in it })
        assertEquals("00:04", (dialogView(activity, R.id.tvProgressRemaining) as TextView).text)
        dialogView(activity, R.id.ivShare).performClick()
        idle()
        assertTrue(server.requests().any { "GET /records/" in it && " 200 " in it })
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.action)
    }

    /** A recording's transcription opens its pages: the dialog said in the call, fetched from the server. */
    @Test
    fun aRecordingsTranscriptionShowsTheDialog() {
        val activity = openRecording()
        activity.findViewById<View>(R.id.transcriptionContainer).performClick()
        idle()
        assertTrue(server.requests().any { "GET /api/v4/calls/" in it && "/transcription " in it && " 200 " in it })
        assertTrue(texts(activity.findViewById(R.id.dialog)).containsAll(listOf("Hello, this is Ann.", "Call me back tomorrow.")))
    }
}
