package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.DeleteCallRecordAlertMessageUi
import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** What the record's screen asks the name dialog for: the record and its current name. */
data class EditNameRequest(val recordId: Long, val name: String)

/**
 * The screen of one call record (CallRecordTranscriptionContainerFragment): its name in the title,
 * its audio in the player under the pages, renaming and deleting it, and what its AI notes' actions
 * open. The pages themselves (transcription, summary) read CallRecordViewModel.
 */
class CallRecordTranscriptionViewModel(
    val recordId: Long,
    private val recordPath: String?,
    val repository: CallRecorderRepositoryImpl,
    private val player: AudioPlayer,
    val dispatcherProvider: UiEventQueue,
) : BaseViewModel() {

    val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    /** The playback of the record's audio. */
    val state: StateFlow<PlaybackState> = player.getState()
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlaybackState.Empty(0))

    /** The record's name once it has one (the title); null while it is unnamed. */
    val summaryFlow: Flow<AlertText.TextString?> = repository.getRecord(recordId).map { record ->
        record?.name?.takeIf { it.isNotBlank() }?.let { AlertText.TextString(it) }
    }

    private val renameRequests = MutableSharedFlow<EditNameRequest>()

    /** Each rename asked for from the menu: the name dialog opens with the current name. */
    val retryEvents: SharedFlow<EditNameRequest> = renameRequests.asSharedFlow()

    /** The analytics the AI notes' actions are reported to. */
    val eventTracker: AppAnalyticsTracker get() = analytics

    init {
        // Setting the source runs off the main thread; a record without audio plays nothing.
        viewModelScope.launch(Dispatchers.Default) {
            recordPath?.let { runCatching { player.setDataSource(it) }.onFailure(::showError) }
        }
    }

    /** Reports the event [event] builds. */
    fun eventHandler(event: () -> AppAnalyticsEvent) {
        analytics.track(event())
    }

    fun onPlayClick() {
        if (state.value is PlaybackState.Playing) {
            player.stop()
        } else {
            analytics.send(RecorderEvent.Playback)
            player.play()
        }
    }

    fun onPlayerProgressChanged(progress: Int) = player.seekTo(progress)

    /** Moves the playing position by [seconds] (back when negative), within the recording. */
    fun seekBy(seconds: Int) = player.seekBy(seconds)

    /** The menu's rename: the name dialog opens with the record's current name. */
    fun onEditName() {
        viewModelScope.launch {
            val record = repository.getRecord(recordId).firstOrNull() ?: return@launch
            renameRequests.emit(EditNameRequest(recordId, record.name))
        }
    }

    /** The menu's delete: asks first (DeleteCallRecordAlertMessageUi, whose OK calls onSubmitDelete). */
    fun onDelete() = showAlert(DeleteCallRecordAlertMessageUi.instance)

    /** The delete confirmed: the record goes, on the server and here, and the screen closes. */
    fun onSubmitDelete() {
        viewModelScope.launch {
            isLoading.value = true
            handleResult(repository.deleteRecord(recordId)) { navigateBack() }
        }
    }

    /** The name dialog's answer: the record is renamed on the server. */
    fun submitNewName(action: EditNameAction) {
        viewModelScope.launch {
            isLoading.value = true
            handleResult(repository.renameRecord(action.id, action.name)) {}
        }
    }

    /** An AI note's number is called: the new-call sheet opens with it filled in (NavigateToStartCallAction). */
    suspend fun copyContent(number: String) {
        NavigateToStartCallAction(this, number)()
    }

    fun shareContent(type: TextType, text: String) {
        viewModelScope.launch { navigateShareMedia(type, text, null) }
    }

    /** An AI note's contact opens the new-contact screen with its name and number filled in. */
    fun openAddContact(name: String, phone: String) {
        navigate(NavEvent.OpenCreateContact(phone, name))
    }

    /** An AI note's number gets a new message, with an empty body. */
    fun navigateToSendMessage(number: String) {
        navigate(
            NavEvent.NavigateTo(R.id.newMessageFragment, bundleOf("ARGS_MESSAGE" to NewMessageData("", false, number)), null, false)
        )
    }

    /** The calendar event eventId was made from the AI note action noteId: it is linked, so it is not added twice. */
    fun saveEvent(eventId: Long, noteId: Long) {
        viewModelScope.launch { repository.saveCalendarEvent(noteId, eventId) }
    }

    private suspend fun <T> handleResult(result: Result<T>, onSuccess: () -> Unit) {
        isLoading.value = false
        result.onSuccess { onSuccess() }.onFailure(::showError)
    }

    override fun onCleared() {
        player.release()
    }
}

/** The record screen's arguments: the record ("RecordId") and where its audio is ("RecordPath"). */
class TranscriptionViewModelParameters(private val fragment: androidx.fragment.app.Fragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val args = fragment.requireArguments()
        return parametersOf(args.getLong("RecordId"), args.getString("RecordPath"))
    }
}
