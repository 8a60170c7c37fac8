/*
 * Each test starts a signed-in user whose number receives a voicemail from the stub server, and
 * then works with the voicemail list. receiveAndOpenList and voicemailRow give the tests a shared
 * path: receive the voicemail, open the list, take the row that follows the day's header. The
 * tests check the listing together with the audio download and the read mark, the player a row
 * opens, the length shown from the saved recording, and deletion emptying the list.
 */
package com.belrelix.second.phone.feature.voicemail.ui.voicemails

import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerFragment
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.click
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedInAndReceive
import unnamed.tap
import unnamed.texts
import java.io.File

/** The voicemail list: a voicemail left on the user's number, announced by the server's push. */
@RunWith(HostRunner::class)
class VoicemailsScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    /**
     * The lambda puts the voicemail on the stub server; the voicemail button is tapped only after
     * the sign-in and receipt have returned.
     */
    private fun receiveAndOpenList(): MainActivity =
        startSignedInAndReceive { server.leaveVoicemail("+12025550123", "+12125550101", "Hi, it is Bob. Please call me back.") }
            .also { click(it, R.id.btnVoicemail) }

    /** The row of the voicemail (after its day's header). */
    private fun voicemailRow(activity: MainActivity): View = activity.findViewById<ViewGroup>(R.id.voicemailList).getChildAt(1)

    /** Listed, its audio fetched and marked heard; its row opens the player on it. */
    @Test
    fun aVoicemailIsListedMarkedReadAndPlayed() {
        // Robolectric's media player plays what it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val activity = receiveAndOpenList()
        // The row, the media download and the read mark are awaited together. The assertions after
        // the wait then show which of the three failed.
        idleUntil {
            "+12025550123" in texts(activity.findViewById(R.id.voicemailList)) && server.requests().any { "/media/" in it && "/content " in it && " 200 " in it } &&
                server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it }
        }
        assertTrue("+12025550123" in texts(activity.findViewById(R.id.voicemailList)))
        assertTrue(server.requests().any { "/media/" in it && "/content " in it && " 200 " in it })
        assertTrue(server.requests().any { "POST /api/v4/messages/read " in it && " 200 " in it })
        // Tapping the row's foreground layer opens the player as a dialog fragment, found below by
        // its type.
        voicemailRow(activity).findViewById<View>(R.id.lytForeground).tap()
        idle()
        val player = allFragments(activity).filterIsInstance<PlayerFragment>().single()
        // The player titles the caller in formatted form, "+1 202-555-0123", while the list's
        // texts hold "+12025550123".
        assertEquals("+1 202-555-0123", player.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** Its row shows the length of the downloaded recording. */
    @Test
    fun aDownloadedVoicemailShowsItsLength() {
        // The list is opened only after the recording is on disk, so its length can be registered
        // before the row is drawn.
        val activity = startSignedInAndReceive { server.leaveVoicemail("+12025550123", "+12125550101", "Hi, it is Bob. Please call me back.") }
        val audio = File(activity.filesDir, "audio")
        // listFiles() returns null while the audio folder does not exist yet, hence orEmpty.
        idleUntil { audio.listFiles().orEmpty().isNotEmpty() }
        // Robolectric's retriever reads a file as the length it is told: 75 s.
        ShadowMediaMetadataRetriever.addMetadata(audio.listFiles()!!.single().absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "75000")
        click(activity, R.id.btnVoicemail)
        // 75000 ms is 75 s, which the row shows as minutes and seconds: 01:15.
        idleUntil { "01:15" in texts(activity.findViewById(R.id.voicemailList)) }
        assertTrue(texts(activity.findViewById(R.id.voicemailList)).toString(), "01:15" in texts(activity.findViewById(R.id.voicemailList)))
    }

    @Test
    fun aDeletedVoicemailLeavesTheList() {
        val activity = receiveAndOpenList()
        // The row's delete icon is tapped with no confirmation dialog in between.
        voicemailRow(activity).findViewById<View>(R.id.ivDelete).tap()
        idle()
        // This checks the adapter's count, not the child views, so the day header must go too:
        // with the header at index 0, a count of 0 means it is gone as well.
        idleUntil { activity.findViewById<RecyclerView>(R.id.voicemailList).adapter!!.itemCount == 0 }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.voicemailList).adapter!!.itemCount)
    }
}
