package unnamed

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Plays one audio file at a time (voicemails, greetings, the recorder's take) with the platform's
 * MediaPlayer. Positions and durations are in whole seconds; while a file plays,
 * PlayerProgressPoller publishes its progress.
 */
class PlayerManagerImpl : AudioPlayer {

    @JvmField
    val state = MutableStateFlow<PlaybackState>(PlaybackState.Empty(0))

    @Volatile
    var isReleased = false
        private set

    private var player: MediaPlayer? = null
    private var prepared = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pollJob: Job? = null

    /** The player, created on first use ([path], when given, becomes its source). */
    fun getPlayer(path: String?): MediaPlayer {
        val mediaPlayer = player ?: MediaPlayer().also {
            player = it
            it.setOnCompletionListener(PlaybackCompletionListener(this, it))
        }
        if (path != null) {
            val looping = mediaPlayer.isLooping
            mediaPlayer.reset()
            prepared = false
            mediaPlayer.setDataSource(path)
            mediaPlayer.isLooping = looping
        }
        isReleased = false
        return mediaPlayer
    }

    override fun setDataSource(path: String) {
        getPlayer(path)
        prepare()
    }

    override fun prepare() {
        val mediaPlayer = player ?: return
        if (prepared) return
        mediaPlayer.prepare()
        prepared = true
        state.value = PlaybackState.Initialized(mediaPlayer.duration / MILLIS_IN_SECOND)
    }

    override fun play() {
        val mediaPlayer = player ?: return
        prepare()
        mediaPlayer.start()
        if (pollJob?.isActive != true) {
            pollJob = scope.launch { PlayerProgressPoller(this@PlayerManagerImpl).listenForUpdates(this) }
        }
    }

    /** Stops playing and goes back to the start, so the next play starts over. */
    override fun stop() {
        val mediaPlayer = player ?: return
        if (prepared) {
            if (mediaPlayer.isPlaying) mediaPlayer.pause()
            mediaPlayer.seekTo(0)
        }
        state.value = PlaybackState.Paused
    }

    /** The file played to its end (PlaybackCompletionListener set Completed): the progress is not polled until the next play. */
    fun onPlaybackCompleted() {
        pollJob?.cancel()
        pollJob = null
    }

    override fun release() {
        isReleased = true
        pollJob?.cancel()
        pollJob = null
        player?.release()
        player = null
        prepared = false
        state.value = PlaybackState.Empty(0)
    }

    override fun setSpeed(speed: Float) {
        val mediaPlayer = player ?: return
        mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
    }

    /** Any mode but 0 plays the file over and over. */
    override fun setRepeatMode(repeatMode: Int) {
        getPlayer(null).isLooping = repeatMode != 0
    }

    override fun getState(): StateFlow<PlaybackState> = state.asStateFlow()

    override fun seekTo(position: Int) {
        if (prepared) player?.seekTo(position * MILLIS_IN_SECOND)
    }

    /** [level] from 0 (mute) to 100 (full). */
    override fun setVolume(level: Int) {
        val volume = level.coerceIn(0, MAX_VOLUME) / MAX_VOLUME.toFloat()
        getPlayer(null).setVolume(volume, volume)
    }

    private companion object {
        const val MILLIS_IN_SECOND = 1000
        const val MAX_VOLUME = 100
    }
}
