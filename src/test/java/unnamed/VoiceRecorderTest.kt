package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

            recorder.reset()
            assertEquals(RecorderState.Idle, recorder.state.value)
        } finally {
            scope.cancel()
        }
    }
}
