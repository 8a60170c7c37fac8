package unnamed

/**
 * Recording and playback share one controller, with separate listeners for state, playback and
 * recording.
 */
interface RecorderController {
    fun setVolume(volume: Int)
    fun setListener(listener: StateEventDispatcher)
    fun startRecording()
    fun stopRecording()
    fun getCurrentRecord(): UserInfo2?
    fun setPlaybackListener(currentPlayerId: AudioRouteListener)
    fun pausePlayback()
    fun setRecordingListener(listener: ScreenStateHandler)
    suspend fun saveRecord(uri: Provider2, name: String, path: String): Any?
    fun isPlaying(): Boolean
}
