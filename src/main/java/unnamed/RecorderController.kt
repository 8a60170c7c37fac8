/*
 * The contract for a component that records and plays audio: callers register listeners, drive
 * recording and playback, read the current record and save it with a suspending call.
 */
package unnamed

interface RecorderController {
    fun setVolume(volume: Int)
    fun setListener(listener: StateEventDispatcher)
    fun startRecording()
    fun stopRecording()
    fun getCurrentRecord(): ProviderCall?
    fun setPlaybackListener(currentPlayerId: AudioRouteListener)
    fun pausePlayback()
    fun setRecordingListener(listener: ScreenStateHandler)
    suspend fun saveRecord(uri: CallProviderType, name: String, path: String): Any?
    fun isPlaying(): Boolean
}
