/*
 * Records microphone audio as AAC in an MPEG-4 file and publishes its progress as a RecorderState.
 * start prepares a MediaRecorder, sets Recording and launches a loop in scope that updates a
 * smoothed amplitude every 250 ms. stop cancels that loop, releases the recorder and sets Recorded
 * with the file's duration; reset sets Idle. Every state change is a compareAndSet retry loop.
 */
package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VoiceRecorder(
    private val context: Context,
    private val fileProvider: AppFileStorage,
    private val scope: CoroutineScope,
) : ResettableStateHolder {

    private var isStopped = false

    private var recorder: MediaRecorder? = null
    private var recordingJob: Job? = null
    private val _state = MutableStateFlow<RecorderState>(RecorderState.Idle)

    private var outputFile: File? = null

    override val state: StateFlow<RecorderState> = _state.asStateFlow()


    override fun stop() {
        recordingJob?.cancel()
        recordingJob = null
        try {
            recorder?.stop()
        } catch (_: RuntimeException) {
            // Nothing was recorded yet, so there is no data to finalize.
        }
        recorder?.release()
        recorder = null
        isStopped = true

        // The duration comes from the file's metadata in milliseconds and is cut to whole seconds,
        // so 65,432 ms gives Recorded(65); a missing file or unreadable metadata gives 0.
        val file = fileProvider.cacheDir()
        // A failed compareAndSet repeats the whole body, so the metadata is read again on each
        // retry.
        do {
            val currentState = _state.value
            val totalTime = if (file.exists()) {
                val metaRetriver = MediaMetadataRetriever()
                try {
                    metaRetriver.setDataSource(context, Uri.parse(file.path))
                    val duration = metaRetriver.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION
                    )
                    (duration?.toLongOrNull() ?: 0L) / 1000
                } catch (_: Exception) {
                    0L
                } finally {
                    metaRetriver.release()
                }
            } else {
                0L
            }
        } while (!_state.compareAndSet(currentState, RecorderState.Recorded(totalTime.toInt())))
    }

    override fun start() {
        val file = fileProvider.cacheDir()
        outputFile = file
        file.createNewFile()

        // API 31 and newer construct MediaRecorder with a Context; older versions use the
        // no-argument constructor.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
        // If setup or start throws, the recorder is released and the error rethrown before the
        // state or the job changes.
        try {
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file)

                prepare()
            }
            isStopped = false
            recorder.apply {
                start()
            }
        } catch (e: Exception) {
            recorder.release()
            throw e
        }

        do {
            val currentState = _state.value
        } while (!_state.compareAndSet(currentState, RecorderState.Recording(0f)))

        val start = SystemClock.uptimeMillis()

        recordingJob?.cancel()
        recordingJob = scope.launch {
            while (true) {
                do {
                    val currentState = _state.value
                    // When stop or reset moves the state off Recording, this breaks the inner
                    // loop, but the outer loop keeps waiting until the job is cancelled.
                    if (currentState !is RecorderState.Recording) break

                    // maxAmplitude is the peak since the previous call; dividing by 32768 and
                    // capping at 1 maps it to the range 0..1.
                    val newMaxAmplitude = (recorder.maxAmplitude.toFloat() / 32768.0f).coerceAtMost(
                        1.0f
                    )

                    // Rises take effect at once, while falls close one eighth of the gap per tick:
                    // from 0.8 with a new reading of 0, the value becomes 0.7.
                    val newCurrentMaxAmplitude = if (newMaxAmplitude > currentState.maxAmplitude) {
                        newMaxAmplitude
                    } else {
                        currentState.maxAmplitude + ((newMaxAmplitude - currentState.maxAmplitude) / 8)
                    }
                } while (!_state.compareAndSet(
                        currentState,
                        RecorderState.Recording(newCurrentMaxAmplitude.toFloat()),
                    )
                )

                delay(250) // Do not update the wave too often
            }
        }

        this.recorder = recorder
    }

    override fun reset() {
        do {
            val currentState = _state.value
        } while (!_state.compareAndSet(
                currentState,
                RecorderState.Idle,
            )
        )
    }
}
