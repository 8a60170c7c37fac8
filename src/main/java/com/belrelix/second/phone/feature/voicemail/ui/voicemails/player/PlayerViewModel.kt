/*
 * Backs the voicemail player screen: it drives an AudioPlayer for one voicemail file and exposes
 * UI state and one-shot signals as flows. At creation it starts three coroutines: one loads the
 * caller's profile, one mirrors the player's playback state into state, and one loads the file
 * into the player on the IO dispatcher. Button handlers either call the player directly or copy
 * the file on IO and then act in viewModelScope. The player is released in onCleared, so it must
 * not be used after the ViewModel is cleared.
 */
package com.belrelix.second.phone.feature.voicemail.ui.voicemails.player

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.audio.PlayerView
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioPlayer
import unnamed.BaseViewModel
import unnamed.ContactNameFormatter
import unnamed.ContactRepository
import unnamed.PhoneNumberFormatter
import unnamed.loadProfileData
import unnamed.MessagesLocalDataSource
import unnamed.PlaybackState
import unnamed.PlayerConfigUi
import unnamed.PlayerStateUi
import java.io.File

/**
 * The voicemail player: plays the voicemail's audio file, and shares, saves or deletes it.
 */
class PlayerViewModel(
    internal val args: PlayerArgs,
    val player: AudioPlayer,
    private val messages: MessagesLocalDataSource,
    private val context: Context,
    // The caller's contact for the title (loadProfileData)
    internal val contactRepository: ContactRepository,
    internal val numberLookup: PhoneNumberFormatter,
    internal val nameFormatter: ContactNameFormatter,
    internal val phoneFormatter: PhoneNumberFormatter,
) : BaseViewModel() {

    /**
     * Starts with the raw number as the title and the voicemail thumbnail image; the playback
     * collector below replaces only the playerState field.
     */
    internal val state = MutableStateFlow(
        PlayerStateUi(
            playerConfigUi = PlayerConfigUi(
                AlertText.TextString(args.number),
                ImageUi.ImageRes(R.drawable.ic_voicemail_thumb),
                false,
            )
        )
    )
    val viewStateData: StateFlow<PlayerStateUi> = state.asStateFlow()

    /**
     * A StateFlow, so once it is set to true it stays true, and a collector that subscribes later
     * still sees the close request.
     */
    private val shouldClose = MutableStateFlow(false)
    val shouldCloseData: StateFlow<Boolean> = shouldClose.asStateFlow()

    /**
     * No replay: a save signal emitted while nothing collects is dropped, and the one-slot buffer
     * lets emit return without waiting for a slow collector.
     */
    private val isSaved = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val isSavedData: SharedFlow<Unit> = isSaved.asSharedFlow()

    init {
        // The title shows the caller's contact (name and photo), else the formatted number.
        viewModelScope.launch { loadProfileData(args.number) }
        viewModelScope.launch {
            // Each playback change is copied into the UI state, so the view reads playback only
            // from viewStateData.
            player.getState().collect { playback -> state.update { it.copy(playerState = playback) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failing setDataSource is passed to showError instead of failing the coroutine.
            runCatching { player.setDataSource(args.audioUrl) }.onFailure(::showError)
        }
    }

    /** Plays, or stops a playing voicemail. */
    fun onPlayClick() {
        // Reads the current playback value synchronously, so a tap while Playing stops playback
        // and a tap in any other state starts it.
        if (player.getState().value is PlaybackState.Playing) player.stop() else player.play()
    }

    fun onProgressChanged(position: Int) = player.seekTo(position)

    fun onForwardClick() = seekBy(SKIP_SECONDS)

    fun onReplayClick() = seekBy(-SKIP_SECONDS)

    /**
     * Tracked here rather than read from the player, and it starts at RATE_1 for every new
     * ViewModel.
     */
    private var rate = PlayerView.PlaybackRate.RATE_1

    /** Each tap moves on to the next speed (1.0x, 1.5x, 2.0x, then 1.0x again). */
    fun onPlaybackRateChangeClick(@Suppress("UNUSED_PARAMETER") shown: PlayerView.PlaybackRate) {
        val rates = PlayerView.PlaybackRate.entries
        // Adding one to the ordinal and taking it modulo the entry count wraps the last entry back
        // to index 0; for example, with three entries, ordinal 2 gives (2 + 1) % 3 = 0.
        rate = rates[(rate.ordinal + 1) % rates.size]
        player.setSpeed(rate.speed)
    }

    /** Shares a copy of the audio file (the app's file provider serves the cache). */
    fun onShareClick() {
        viewModelScope.launch {
            val copy = withContext(Dispatchers.IO) {
                runCatching {
                    // Copying to a file of the same name in cacheDir with overwrite on means
                    // repeated shares reuse one cache file.
                    File(args.audioUrl).copyTo(File(context.cacheDir, File(args.audioUrl).name), overwrite = true)
                }
            }.getOrElse { showError(it); return@launch }
            // The authority must match a FileProvider declared by the app whose paths include the
            // cache directory, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", copy)
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without
            // any storage permission of its own.
            val send = Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_ACTIVITY_NEW_TASK is required when the context used to start the chooser is not
            // an Activity.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Saves a copy of the audio file among the app's downloads. */
    fun onDownloadClick() {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    // getExternalFilesDir returns null when shared storage is unavailable, and the
                    // internal filesDir is then used instead.
                    val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                    File(args.audioUrl).copyTo(File(folder, File(args.audioUrl).name), overwrite = true)
                }
            }
            // isSaved is emitted only after the copy succeeded; a failure goes to showError
            // instead.
            saved.onSuccess { isSaved.emit(Unit) }.onFailure(::showError)
        }
    }

    /** Deletes the voicemail and closes the player. */
    fun onDeleteClick() {
        viewModelScope.launch {
            // shouldClose is set only after deleteMessage returns, so the screen does not close
            // before the delete finishes; if the delete throws, the flag is never set.
            messages.deleteMessage(args.messageId)
            shouldClose.value = true
        }
    }

    fun onCloseClick() {
        shouldClose.value = true
    }

    /**
     * Positive seconds move forward and negative ones move back; the forward and replay buttons
     * pass SKIP_SECONDS with opposite signs.
     */
    private fun seekBy(seconds: Int) = player.seekBy(seconds)

    override fun onCleared() {
        // Frees the player when the ViewModel goes away; because player is public, nothing else
        // may use it after this point.
        player.release()
    }

    private companion object {
        const val SKIP_SECONDS = 10
    }
}
