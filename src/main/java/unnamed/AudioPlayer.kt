package unnamed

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
    fun getState(): ValueFlow<PlaybackState>
    fun seekTo(position: Int)
    fun setVolume(level: Int)
}
