/*
 * Runs the voicemail settings screen for the selected number: a greetings list with playback and
 * an on/off switch. Recordings from the repository rebuild the rows, each selected-number emission
 * re-marks the chosen greeting, and player states other than Playing clear the play marks. The
 * screen state combines a loading flag, the selected number and the rows. Every write sets
 * loading, calls the repository and goes through handleResult. currentGreeting is shared by play,
 * edit and rename, so the edit click must come before onChangeGreetingRequest.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class VoicemailSettingsViewModel(
    private val numberId: String?,
    private val audioRecordingRepository: AudioRecordingRepository,
    private val callRepository: Repository,
    private val audioPlayer: AudioPlayer,
) : BaseViewModel() {
    /**
     * The greeting last played or opened for renaming; it stays set after playback ends, with
     * isPlaying false.
     */
    private var currentGreeting: GreetingItem? = null

    /** The recordings' repository, under the name the session collector uses. */
    internal val recordingRepository: AudioRecordingRepository get() = audioRecordingRepository
    /**
     * Collected eagerly so that .value holds the latest selected number for synchronous reads; it
     * is null until the first emission, and meanwhile the switch shows ICE.
     */
    private val sessionFlow = callRepository.observeSelected().stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)
    /**
     * Every change below goes through copy inside updateAndGet, so two concurrent updates can't
     * overwrite each other.
     */
    private val greetingsState: MutableStateFlow<GreetingsState> = MutableStateFlow(GreetingsState())

    internal val greetings = greetingsState.asStateFlow()
    /**
     * Set true before each repository write and cleared only in handleResult; while true, state
     * emits Loading whatever the other flows hold.
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val loadingFlow = loading.asStateFlow()

    /** The screen: loading while a change is sent, else the switch and the greetings. */
    val state: Flow<unnamed.State<State>> = combine(loadingFlow, sessionFlow, greetings) { isLoading, session, greetingsState ->
        if (isLoading) {
            unnamed.State.Loading
        } else {
            // An expired number shows ICE even if its voiceMailEnabled flag is still true.
            val switchState = when {
                session == null || session.status == ExpiryState.EXPIRED -> VoicemailSwitchState.ICE
                session.voiceMailEnabled -> VoicemailSwitchState.On
                else -> VoicemailSwitchState.Off
            }
            // An empty list becomes Empty rather than Content with no items.
            val items = if (greetingsState.items.isEmpty()) GreetingsListState.Empty else GreetingsListState.Content(greetingsState.items)
            unnamed.State.Success(State(switchState, items))
        }
    }

    init {
        // Each recordings emission rebuilds every row through updateGreetings.
        audioRecordingRepository.getAllRecords().onEach(this::updateGreetings).launchIn(viewModelScope)
        // A new selected number re-marks which row is selected, matching by greeting id.
        callRepository.observeSelected().filterNotNull().onEach(this::updateSessionNumber).launchIn(viewModelScope)
        // An expired number's voicemail is switched off.
        callRepository.observeSelected().filterNotNull().onEach(VoicemailEnabledStateCollector(this)).launchIn(viewModelScope)

        // Runs once, when the view model is created.
        viewModelScope.launch { resetPlayingState() }
        audioPlayer.getState().onEach(this::updatePlaybackState).launchIn(viewModelScope)
    }

    /**
     * Marks only rows whose code equals the given code; null clears every selection mark, for
     * example from onStop.
     */
    private fun updateItems(code: String?) {
        greetingsState.updateAndGet { state ->
            val updatedItems = state.items.map { item ->
                item.copy(isSelected = code != null && item.code == code)
            }
            state.copy(items = updatedItems)
        }
    }

    // Clears the loading flag, then runs the callback on success or reports the error
    internal suspend fun handleResult(result: Result<Unit>, onSuccess: (suspend (Unit) -> Unit)? = null) {
        // Both branches clear loading first, so the screen leaves Loading before the callback runs
        // or the error shows.
        result.fold(
            onSuccess = {
                loading.value = false
                onSuccess?.invoke(it)
            },
            onFailure = {
                loading.value = false
                showError(it)
            }
        )
    }

    /**
     * Builds the rows anew; if no number has arrived yet, no row is selected, and a row keeps its
     * play mark only if it matches a playing currentGreeting.
     */
    private fun updateGreetings(records: List<Greeting>) {
        val selectedId = sessionFlow.value?.voiceMailGreetingId
        greetingsState.value = GreetingsState(records.map { it.toItem(selectedId, it.id == currentGreeting?.id && currentGreeting?.isPlaying == true) })
    }

    /**
     * Rows with a null id are never selected.
     */
    private fun updateSessionNumber(session: UserPhoneNumber) {
        greetingsState.updateAndGet { state ->
            state.copy(items = state.items.map { it.copy(isSelected = it.id != null && it.id == session.voiceMailGreetingId) })
        }
    }

    /** A greeting that stops or ends playing shows its play icon again. */
    private fun updatePlaybackState(playback: PlaybackState) {
        // Any state except Playing, such as a stop or the end of a clip, clears every play mark.
        if (playback is PlaybackState.Playing) return
        currentGreeting = currentGreeting?.copy(isPlaying = false)
        greetingsState.updateAndGet { state -> state.copy(items = state.items.map { it.copy(isPlaying = false) }) }
    }

    private suspend fun resetPlayingState() {
        resetPlayingState(this)
    }

    /** The greeting that plays now (null: none), as the rows show it. */
    internal fun updatePlayingState(item: GreetingItem?) {
        currentGreeting = item
        // A null item clears every row's play mark.
        greetingsState.updateAndGet { state -> state.copy(items = state.items.map { it.copy(isPlaying = item != null && it.id == item.id) }) }
    }

    /** Plays a greeting, or stops the one that is playing. */
    fun onPlayPauseClick(item: GreetingItem) {
        viewModelScope.launch {
            // Read before stopping, since the toggle decision needs the state from before the tap.
            val playing = currentGreeting?.takeIf { it.isPlaying }
            // Always stops first, so tapping another greeting switches playback instead of
            // overlapping it.
            audioPlayer.stop()
            // Tapping the greeting that is playing only stops it.
            if (playing?.id == item.id) return@launch
            // A greeting with no id, or no record path, stays stopped.
            val path = item.id?.let { audioRecordingRepository.updateRecord(it)?.path } ?: return@launch
            audioPlayer.setDataSource(path)
            audioPlayer.play()
            // Marks are set only after play is called, so a failed lookup leaves no row marked.
            currentGreeting = item.copy(isPlaying = true)
            greetingsState.updateAndGet { state -> state.copy(items = state.items.map { it.copy(isPlaying = it.id == item.id) }) }
        }
    }

    fun onDeleteGreetingItemClicked(item: GreetingItem) {
        // A greeting without an id can't be deleted; its row goes away only when getAllRecords
        // emits a new list.
        val id = item.id ?: return
        viewModelScope.launch {
            loading.value = true
            handleResult(audioRecordingRepository.deleteRecording(id))
        }
    }

    /** Opens the rename dialog for the greeting; its answer comes back to onChangeGreetingRequest. */
    fun onEditGreetingItemClicked(item: GreetingItem) {
        // Stored so that the name returned from the dialog renames this greeting.
        currentGreeting = item
        navigate(NavEvent.NavigateTo(R.id.editRecordingNameDialog))
    }

    fun onChangeGreetingRequest(name: String) {
        // Without a prior edit click that set a greeting with an id, nothing is renamed.
        val id = currentGreeting?.id ?: return
        viewModelScope.launch {
            loading.value = true
            handleResult(audioRecordingRepository.updatePath(id, name))
        }
    }

    fun onBackClick() = navigateBack()

    /** Turns the number's voicemail on or off; an expired number can't take it. */
    fun onVoicemailEnableClicked() {
        // With no selected number yet, the tap does nothing.
        val session = sessionFlow.value ?: return
        if (session.status == ExpiryState.EXPIRED) return
        viewModelScope.launch {
            loading.value = true
            // Sends the opposite of the current flag; the switch changes only after
            // observeSelected emits the updated number.
            handleResult(audioRecordingRepository.updateFlag(session.number, !session.voiceMailEnabled))
        }
    }

    fun stopPlayback() = onStop()

    fun onStop() {
        viewModelScope.launch {
            // Clears selection marks, not play marks; play marks are left to updatePlaybackState.
            updateItems(null)
            audioPlayer.stop()
        }
    }

    data class State(val switchState: VoicemailSwitchState, val items: GreetingsListState)

    /**
     * Each switch state carries its label string and its colour resource.
     */
    sealed class VoicemailSwitchState(@StringRes private val textRes: Int, private val colorRes: Int) {
        /** The number has expired: voicemail can't be turned on. */
        object ICE : VoicemailSwitchState(R.string.voicemail_unavailable, R.color.voicemail_state_off)
        object Off : VoicemailSwitchState(R.string.voicemail_off, R.color.voicemail_state_off)
        object On : VoicemailSwitchState(R.string.voicemail_on, R.color.voicemail_state_on)

        @ColorInt
        fun getTextColor(context: Context): Int = ContextCompat.getColor(context, colorRes)

        @StringRes
        fun getTextRes(): Int = textRes
    }

    sealed class GreetingsListState {
        data class Content(val items: List<GreetingItem>) : GreetingsListState()
        object Empty : GreetingsListState()
    }
}

data class GreetingsState(val items: List<GreetingItem> = emptyList())

/**
 * Greeting rows are never default or recording; code is taken from the record's uuid.
 */
private fun Greeting.toItem(selectedId: Long?, playing: Boolean) = GreetingItem(
    id = id,
    code = uuid,
    name = AlertText.TextString(name),
    isDefault = false,
    isSelected = id == selectedId,
    isPlaying = playing,
    isRecording = false,
)
