/*
 * On playback completion, moves the shared playback state to Completed, carrying the player's
 * duration in whole seconds, and only then notifies the manager.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerManagerImpl playback;
    public final MediaPlayer player;

    public PlaybackCompletionListener(PlayerManagerImpl playback, MediaPlayer mediaPlayer) {
        this.playback = playback;
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerManagerImpl playback = this.playback;
        MutableStateFlow state = playback.state;
        Object value;
        // Retry until the completed state replaces the current one.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, new PlaybackState.Completed(this.player.getDuration() / 1000)));
        // Runs only after the compare-and-set has succeeded.
        playback.onPlaybackCompleted();
    }
}
