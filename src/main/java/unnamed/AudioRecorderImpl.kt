/*
 * Creates a recording state flow starting at Idle and queries the minimum buffer size for 44.1 kHz
 * mono 16-bit input.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord

class AudioRecorderImpl(val storage: AppFileStorage) : AudioRecorder {

    init {
        createStateFlow(RecordingState.Idle)
        AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    }
}
