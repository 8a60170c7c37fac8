package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The incoming call screen ([featureName] is the caller's number): who calls, the hand-over to
 * the call screen once the microphone is granted, and the end of the ringing. [enabled] is set when
 * the screen is opened again after the permission was asked: it goes on to the call at once.
 */
class FeatureViewModel(
    private val featureName: String,
    private val enabled: Boolean,
    private val config: CallStateSource,
    private val store: PhoneNumberFormatter,
    private val logger: NameLookup
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(CallFullContactUi())
    val uiState = _uiState.asStateFlow()

    /**
     * Zero replay means emissions with no active collector are dropped, not buffered.
     */
    private val _events = MutableSharedFlow<Unit>(0)
    val events = _events.asSharedFlow()

    private val _commands = MutableSharedFlow<String>(0)
    val commands = _commands.asSharedFlow()

    private val _messages = MutableSharedFlow<Unit>(0)
    val messages = _messages.asSharedFlow()

    /** The caller to open the call screen for (the screen's name for [commands]). */
    val actions get() = commands

    /** A request to go on to the call, which first needs the microphone ([messages]). */
    val refreshes get() = messages

    /**
     * The refresh, state collection and call watch start independently; their completion order is
     * not fixed.
     */
    init {
        viewModelScope.launch {
            sendRefresh()
        }
        // Every contact change of the caller replaces the UI state; collection ends with viewModelScope.
        logger(featureName).map { contact -> toCallUi(contact) }
            .onEach { state -> _uiState.value = state }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            // A call that ends or fails while ringing closes the screen.
            config.state().collect { state ->
                if (state is CallRepository.CallState.Ended || state is CallRepository.CallState.Failed) {
                    _events.emit(Unit)
                }
            }
        }
    }

    fun onAnswerClicked() {
        viewModelScope.launch { _messages.emit(Unit) }
    }

    fun onDeclineClicked() {
        config.reject()
        viewModelScope.launch { _events.emit(Unit) }
    }

    /** With the microphone granted, the call screen takes the call over. */
    fun launchIncomingCallRetry() {
        viewModelScope.launch { _commands.emit(featureName) }
    }

    private suspend fun sendRefresh() {
        if (enabled) {
            _messages.subscriptionCount.first { it > 0 }
            _messages.emit(Unit)
        }
    }

    private fun toCallUi(contact: FullContactInfo?): CallFullContactUi {
        val number = AlertText.TextString(store.format(featureName))
        val name = contact?.displayName() ?: return CallFullContactUi(number = number)
        val image = contact.photoPath?.let { ImageUi.ImagePath(it) } ?: UiResources.userCircleIcon
        return CallFullContactUi(AlertText.TextString(name), number, image)
    }
}
