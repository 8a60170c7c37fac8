package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.audio.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlayerViewModel(
    internal val recordId: Long,
    private val phoneNumber: String,
    private val autoPlay: Boolean,
    internal val recorder: CallRecorderRepositoryImpl,
    private val player: AudioPlayer
) : BaseViewModel() {

    /**
     * No replay buffer: a seek emitted while nothing collects is dropped.
     */
    private val seekChannel = MutableSharedFlow<Int>(0)
    val positionFlow = seekChannel.asSharedFlow()

    val stateFlow: StateFlow<PlaybackState>
    val durationFlow: SharedFlow<TranscriptionEvent>

    init {
        // Eager sharing loads the record at once; null means it has not arrived yet.
        val recordFlow = recorder.getRecord(recordId)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        stateFlow = player.getState()
            .stateIn(viewModelScope, SharingStarted.Eagerly, PlaybackState.Empty(0))
        durationFlow = recordFlow
            .mapNotNull { recordEntity ->
                recordEntity?.run {
                    TranscriptionEvent(
                        time = date,
                        name = if (name.isBlank()) {
                            val textId = if (direction == CallRecord.Direction.INCOMING) {
                                R.string.call_recorder_default_name_incoming
                            } else {
                                R.string.call_recorder_default_name_outgoing
                            }
                            resourceTemplate(textId, "")
                        } else {
                            textFrom(name)
                        },
                        type = when (direction) {
                            CallRecord.Direction.INCOMING -> CallDirection.INCOMING
                            CallRecord.Direction.OUTGOING -> CallDirection.OUTGOING
                        }
                    )
                }
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        // Setting the source runs on the Default dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            player.setDataSource(phoneNumber)
            if (autoPlay) {
                startPlayback()
            }
        }
    }

    fun startPlayback() {
        analytics.send(RecorderEvent.Playback)
        // After completion the data source is set again before play is called.
        if (stateFlow.value is PlaybackState.Completed) {
            player.setDataSource(phoneNumber)
        }
        player.play()
    }

    /** The player itself, for the sheet's seek bar. */
    val playback: AudioPlayer get() = player

    /** Where the audio is played from: the record's file, or its link on the server. */
    val source: String get() = phoneNumber

    /** The sheet's header (date, name, direction), under the name the sheet reads it by. */
    val configFlow: SharedFlow<TranscriptionEvent> get() = durationFlow

    /** The playback, under the name the sheet reads it by. */
    val playbackFlow: StateFlow<PlaybackState> get() = stateFlow

    private val savedEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once the recording was saved among the downloads. */
    val savedFlow: SharedFlow<Unit> = savedEvents.asSharedFlow()

    fun onSaved() {
        savedEvents.tryEmit(Unit)
    }

    /** The repository, the record and the saved events under the names the download (PlayerDownloadContinuation) reads. */
    internal val recordingsRepository: CallRecorderRepositoryImpl get() = recorder
    internal val recordingId: Long get() = recordId
    internal val _seekChannel: MutableSharedFlow<Unit> get() = savedEvents

    /** Downloads the recording into the app's files; [savedFlow] tells when it is there. */
    fun onDownload() {
        viewModelScope.launch { PlayerDownloadContinuation(this@PlayerViewModel).invoke() }
    }

    /** Shares the recording's audio (downloaded first when it is not yet here). */
    fun onShare() {
        viewModelScope.launch { OnShareContinuation(this@PlayerViewModel).invokeSuspend() }
    }

    /** Plays, or pauses while playing. */
    fun onPlayClick() {
        if (stateFlow.value is PlaybackState.Playing) player.stop() else startPlayback()
    }

    /** The player under the name the sheet's forward button (PlayerDialogAction) reads it by. */
    @JvmField
    val playerController: AudioPlayer = player

    fun seekBy(seconds: Int) = player.seekBy(seconds)

    private var rate = PlayerView.PlaybackRate.RATE_1

    /** Each tap moves on to the next speed, then back to the first. */
    fun onPlaybackRateChange() {
        val rates = PlayerView.PlaybackRate.entries
        rate = rates[(rate.ordinal + 1) % rates.size]
        player.setSpeed(rate.speed)
    }

    override fun onCleared() {
        // The player is released when the view model is cleared.
        player.release()
    }

    companion object {
        /** How far the forward and replay buttons move the playing position. */
        const val SKIP_SECONDS = 10
    }
}
