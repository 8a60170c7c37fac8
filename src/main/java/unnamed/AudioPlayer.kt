package unnamed

import kotlinx.coroutines.flow.StateFlow

interface AudioPlayer {

    fun setDataSource(path: String)
    fun setSpeed(speed: Float)
    fun play()
    fun stop()
    fun release()
    fun setRepeatMode(repeatMode: Int)
    fun prepare()
    /**
     * Playback state is exposed as a flow so observers see each change.
     */
    fun getState(): StateFlow<PlaybackState>
    fun seekTo(position: Int)
    fun setVolume(level: Int)

    /** Moves the playing position by [seconds] (back when negative), within the recording; only while playing. */
    fun seekBy(seconds: Int) {
        val playback = getState().value
        if (playback is PlaybackState.Playing) {
            seekTo((playback.progress + seconds).coerceIn(0, playback.duration))
        }
    }
}
