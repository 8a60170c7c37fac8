package unnamed

import androidx.lifecycle.viewModelScope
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
    private val callRepository: CallRepository,
    private val audioPlayer: AudioPlayer,
    private val phoneAuthRepository: PhoneAuthRepository,
    private val cache: Cache
) : BaseViewModel() {
    private var currentGreeting: GreetingItem? = null
    /**
     * Eagerly keeps collecting from construction, so the latest state is held even with no
     * subscriber.
     */
    private val sessionFlow = callRepository.proximityState.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)
    private val greetingsState: MutableStateFlow<GreetingsState> = MutableStateFlow(GreetingsState())

    internal val greetings = greetingsState.asStateFlow()
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val loadingFlow = loading.asStateFlow()

    init {
        audioRecordingRepository.getAllRecords().onEach(this::updateGreetings).launchIn(viewModelScope)
        // Null states are skipped, so updateSessionNumber only gets non-null values.
        callRepository.proximityState.filterNotNull().onEach(this::updateSessionNumber).launchIn(viewModelScope)

        viewModelScope.launch { resetPlayingState() }
        audioPlayer.getState().onEach(this::updatePlaybackState).launchIn(viewModelScope)
    }

    /**
     * A null code deselects every item. Otherwise every item whose code matches is selected, which
     * can be more than one.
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
        // loading is cleared on both outcomes, before the callback runs or the error is shown.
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
     * Items are deselected before playback stops. The job is cancelled if the view model is
     * already cleared.
     */
    fun onStop() {
        viewModelScope.launch {
            updateItems(null)
            audioPlayer.stop()
        }
    }

}
