/*
 * When created, this view model resets the chat repository with the current settings and clears
 * the active number when no free package is available. From then on it keeps the active number in
 * step with each non-null number observed. It exposes the current number, a details state that
 * combines that number with items from contactsRepository, and a contact list merged from
 * per-number and general contacts. handleResult clears the busy flag and shows any failure through
 * showError.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
@HiltViewModel
class FlowViewModel @Inject constructor(
    private val repository: ChatRepository,
    private val preferences: MessageSource,
    private val sessionManager: ContactRepository,
    private val appStateSource: Repository,
    private val networkMonitor: PhoneNumberFormatter,
    private val contactsRepository: AudioRecordingRepository,
    private val analytics: FileStorage,
    private val navigator: PhoneAuthRepository,
    private val logger: MediaDownloadScheduler,
    private val configProvider: ContactNameFormatter,
    private val billing: MessageSender,
    private val permissions: AppFileStorage,
    private val notifier: Cache,
    private val balanceStore: ToNumberSelectionAction,
    private val clock: RemoteConfigRepository,
    private val tracker: SubscriptionLocalDataSource,
    private val resultHandler: VerificationDialogNavigation,
) :
    BaseViewModel() {
    private val pendingState = MutableStateFlow(false)
    val busy = pendingState.asStateFlow()
    /**
     * Eagerly shared, so it subscribes at creation and stays null until the first number arrives.
     */
    val summary = appStateSource.observeNumber()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Lazily starts on its first collector and then keeps running for the view model's lifetime.
     * It holds DetailsState() until both sources have emitted.
     */
    val details = combine(appStateSource.observeNumber(), contactsRepository.observeItems()) { number, items ->
        DetailsState(number, items)
    }.stateIn(viewModelScope, SharingStarted.Lazily, DetailsState())

    init {
        viewModelScope.launch {
            repository.clear()
            repository.updateSettings(preferences.getSettings())
            if (navigator.hasFreePackageAvailable().not()) {
                sessionManager.setActiveToNumber(null)
            }
        }
        // Runs alongside the launch above, and every non-null number becomes the active number.
        appStateSource.observeNumber()
            .filterNotNull()
            .onEach { sessionManager.setActiveToNumber(it) }
            .launchIn(viewModelScope)
    }

    /**
     * flatMapMerge keeps earlier per-number contact flows collecting after a new number arrives.
     * The per-number list comes first in the combined result.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val contacts = appStateSource.observeNumber()
        .flatMapMerge { networkMonitor.observeContacts(it) }
        .combine(sessionManager.observeContacts()) { numberContacts, allContacts -> numberContacts + allContacts }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    suspend fun handleResult(result: Result<*>) {
        // Success and failure are exclusive, so exactly one branch clears the busy flag.
        if (result.isSuccess) pendingState.emit(false)
        result.exceptionOrNull()?.let {
            pendingState.emit(false)
            showError(it)
        }
    }
}
