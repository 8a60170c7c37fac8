package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Recording a voicemail greeting: start records into the app's record file, stop ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRecorderTest {

    @Test
    fun startRecordsAndStopEndsTheRecording() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val storage = AppFileStorageImpl(context)
        val scope = CoroutineScope(Job())
        val recorder = VoiceRecorder(context, storage, scope)
        try {
            recorder.start()
            assertTrue(recorder.state.value is RecorderState.Recording)
            assertTrue(storage.getRecordFile().exists())

            recorder.stop()
            assertEquals(RecorderState.Recorded(0), recorder.state.value)
            // The amplitude sampling ends with the recording.
            assertTrue(scope.coroutineContext[Job]!!.children.none { it.isActive })

            recorder.reset()
            assertEquals(RecorderState.Idle, recorder.state.value)
        } finally {
            scope.cancel()
        }
    }

    /** The take's player stops polling its progress once the poll is cancelled (the file played to its end). */
    @Test
    fun aCancelledProgressPollEnds() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val player = PlayerManagerImpl().apply { setDataSource("take.m4a") }
        // Started here, the poll has made its first pass and waits for the next when it is cancelled.
        val poll = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            PlayerProgressPoller(player).listenForUpdates(this)
        }
        try {
            poll.cancel()
            assertNotNull(runBlocking { withTimeoutOrNull(5_000) { poll.join() } })
        } finally {
            // A poll still running ends once the player is released.
            player.release()
        }
    }
}
