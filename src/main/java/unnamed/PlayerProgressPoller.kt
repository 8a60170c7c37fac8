/*
 * Polls the manager's media player every 100 ms until the manager is released, publishing playing,
 * paused or completed state with times in whole seconds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException

@Suppress("UseCheckOrError", "detekt")
class PlayerProgressPoller(private val manager: PlayerManagerImpl) {

    suspend fun listenForUpdates(scope: CoroutineScope) {
        // Checked once only; after this the loop stops when the manager is released or the coroutine is cancelled.
        if (!scope.isActive) return
        val mediaPlayer = manager.getPlayer(null)
        while (!manager.isReleased) {
            try {
                if (mediaPlayer.isPlaying) {
                    manager.state.update {
                        // Integer division drops the milliseconds, e.g. 65432 ms becomes 65.
                        PlaybackState.Playing(mediaPlayer.currentPosition / 1000, mediaPlayer.duration / 1000)
                    }
                } else if (mediaPlayer.currentPosition != mediaPlayer.duration) {
                    // Not playing and not yet at the end counts as paused.
                    manager.state.update { PlaybackState.Paused }
                } else {
                    manager.state.update { PlaybackState.Completed(mediaPlayer.duration / 1000) }
                }
                delay(100L)
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets a cancelled coroutine leave the loop; any other
                // exception is swallowed and polling continues.
                throw e
            } catch (e: Exception) {
                // No-op
            }
        }
    }
}
