/*
 * Drives the call recorder against a stub server with one user number. openRecording signs in,
 * closes the promo dialog, has the server record a call to that number with a spoken text, and
 * opens the recorder. Each test acts on that single recording and waits with idleUntil for two
 * things: the server request, matched by method, path and a 200 status in the request log, and the
 * resulting screen change. It then asserts both again. The player tests set the shadow media
 * player's duration first, since the shown times derive from it.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.dialogView
import unnamed.idleUntil
import unnamed.sharedIntent
import unnamed.startSignedIn
import unnamed.texts

/** The call recorder: the home screen's button opens the recordings, fetched from the server. */
@RunWith(HostRunner::class)
class CallRecorderScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    /** A call to the user's number was recorded; the recorder lists it. */
    private fun openRecording(): MainActivity {
        val activity = startSignedIn().also(::closePromoDialog)
        // The recording exists before the recorder opens, so the list fetched on opening already
        // holds it. Its text is what the transcription test expects back as two separate lines.
        server.recordCall("+12025550123", "+12125550101", "Hello, this is Ann. Call me back tomorrow.")
        click(activity, R.id.btnCallRecorder)
        return activity
    }

    @Test
    fun aRecordingIsRenamedThenDeleted() {
        val activity = openRecording()
        click(activity, R.id.ivEdit)
        (dialogView(activity, R.id.etName) as TextView).text = "Ann"
        clickInDialog(activity, R.id.btnContinue)
        // The rename is checked on both sides: a PUT answered with 200, and the new name showing
        // in the list, which can update after the request completes.
        idleUntil { server.requests().any { "PUT /api/v4/calls_recordings/" in it && " 200 " in it } && "Ann" in texts(activity.findViewById(R.id.rvRecords)) }
        assertTrue(server.requests().any { "PUT /api/v4/calls_recordings/" in it && " 200 " in it })
        assertTrue("Ann" in texts(activity.findViewById(R.id.rvRecords)))
        click(activity, R.id.ivDelete)
        // button1 is the dialog's positive button, confirming the deletion.
        clickInDialog(activity, android.R.id.button1)
        // After a 200 DELETE, the adapter must end with no items, since the only recording was
        // removed.
        idleUntil { server.requests().any { "DELETE /api/v4/calls_recordings/" in it && " 200 " in it } && activity.findViewById<RecyclerView>(R.id.rvRecords).adapter!!.itemCount == 0 }
        assertTrue(server.requests().any { "DELETE /api/v4/calls_recordings/" in it && " 200 " in it })
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvRecords).adapter!!.itemCount)
    }

    /** A row opens the player sheet over the recording's link; its share hands the downloaded audio on. */
    @Test
    fun aRecordingPlaysAndIsShared() {
        // Robolectric's media player plays what it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val activity = openRecording()
        click(activity, R.id.lytForeground)
        // Opening a row first requests access to the recording's link; the player sheet shows only
        // after that answer.
        idleUntil { server.requests().any { "/access " in it && " 200 " in it } }
        assertTrue(server.requests().any { "/access " in it && " 200 " in it })
        // The 4000 ms duration set above shows as 00:04 remaining before playback moves on.
        assertEquals("00:04", (dialogView(activity, R.id.tvProgressRemaining) as TextView).text)
        clickInDialog(activity, R.id.ivShare)
        // Waits both for the recording file's download and for the chooser intent that hands the
        // audio on.
        idleUntil { server.requests().any { "GET /records/" in it && " 200 " in it } && shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertTrue(server.requests().any { "GET /records/" in it && " 200 " in it })
        assertEquals(Intent.ACTION_SEND, sharedIntent(activity).action)
    }

    /** The sheet's forward button (the first commit's PlayerDialogAction) moves the playing recording ten seconds on. */
    @Test
    fun theSheetsForwardSkipsTenSeconds() {
        // A 60 s duration leaves room to skip ten seconds forward without reaching the end of the
        // recording.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val activity = openRecording()
        click(activity, R.id.lytForeground)
        val played = { (dialogView(activity, R.id.tvProgressPlayed) as TextView).text.toString() }
        val before = played()
        clickInDialog(activity, R.id.ivForward)
        // Letting 200 ms pass on the main looper runs the seek and the progress label update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // With 00:03 played before the skip, 00:13 is expected. The two-digit format assumes the
        // result stays under a minute.
        assertEquals("00:%02d".format(before.substringAfter(':').toInt() + 10), played())
    }

    /** A recording's transcription opens its pages: the dialog said in the call, fetched from the server. */
    @Test
    fun aRecordingsTranscriptionShowsTheDialog() {
        val activity = openRecording()
        click(activity, R.id.transcriptionContainer)
        idleUntil {
            // The transcription is fetched per call, so the wait needs both the transcription GET
            // with 200 and each sentence of the recorded text shown as its own line.
            server.requests().any { "GET /api/v4/calls/" in it && "/transcription " in it && " 200 " in it } &&
                texts(activity.findViewById(R.id.dialog)).containsAll(listOf("Hello, this is Ann.", "Call me back tomorrow."))
        }
        assertTrue(server.requests().any { "GET /api/v4/calls/" in it && "/transcription " in it && " 200 " in it })
        assertTrue(texts(activity.findViewById(R.id.dialog)).containsAll(listOf("Hello, this is Ann.", "Call me back tomorrow.")))
    }
}
