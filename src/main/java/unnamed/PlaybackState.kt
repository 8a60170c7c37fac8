/*
 * Models player states; every state except Paused carries the duration, and Playing also carries
 * the current progress.
 */
package unnamed

sealed class PlaybackState {

    data class Initialized(val duration: Int) : PlaybackState()

    data class Empty(val duration: Int) : PlaybackState()

    data object Paused : PlaybackState()

    data class Playing(val progress: Int, val duration: Int) : PlaybackState()

    data class Completed(val duration: Int) : PlaybackState()
}
