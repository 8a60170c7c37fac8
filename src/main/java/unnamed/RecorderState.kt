package unnamed

/**
 * State of the voicemail greeting recorder: nothing recorded, recording (with the current peak
 * level, 0 to 1), or recorded (with the length in seconds).
 */
sealed class RecorderState {

    data object Idle : RecorderState()

    data class Recording(val maxAmplitude: Float) : RecorderState() {
        val level: Float get() = maxAmplitude
    }

    data class Recorded(val duration: Int) : RecorderState()
}
