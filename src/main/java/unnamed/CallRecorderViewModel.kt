/*
 * Builds the state of a call-recorder screen: the selected number's records, the
 * analyticsTracker's observed items and the transcriptions are merged by CallRecordsCombiner into
 * one list. Actions that call the repository first set a loading flag in _creditsState, and
 * handleResult clears it on both success and failure before it passes the value on or reports the
 * error. A record sync starts once, when the view model is created.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CallRecorderViewModel(
    repository: Repository,
    val paymentRepository: PaymentRepository,
    internal val billingRepository: CallRecorderRepositoryImpl,
    private val analyticsTracker: ContactRepository,
    internal val navigator: AdFrequencyPolicy,
    val productCatalog: ContactNameFormatter,
    internal val clock: SubscriptionLocalDataSource,
    internal val networkStatus: VerificationDialogNavigation,
) : BaseViewModel() {

    /**
     * The inner stateIn starts collecting at once with an empty list, and flatMapLatest drops the
     * old number's records when another number is selected. Null selections are filtered out, so
     * they leave the last list in place. The outer stateIn starts only at the first subscriber and
     * also begins with an empty list.
     */
    val systemStatus = combine(
        repository
            .observeSelected()
            .filterNotNull()
            .flatMapLatest { number -> billingRepository.observeRecords(number.number) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()),
        analyticsTracker.observeAll(),
        billingRepository.observeTranscriptions()
    ) { bannerState, systemState, purchased ->
        CallRecordsCombiner(this)(bannerState, systemState, purchased)
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** Whether the user's calls are recorded (the mode switch). */
    val priceState = RecordingModeState(
        billingRepository.observeRecordingEnabled()
            .stateIn(viewModelScope, SharingStarted.Lazily, false)
    )

    /** The key the subscription screen answers under when this screen opened it. */
    val purchaseFlow = BuySubscriptionHandler(BuySubscriptionResultKey)

    /** The analytics the screen reports its events to. */
    val eventBus: AppAnalyticsTracker get() = analytics
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = refreshEvents.asSharedFlow()
    /**
     * The loading flag: it is true from the start of a repository call until handleResult has seen
     * its result.
     */
    private val _creditsState = MutableStateFlow(false)
    val creditsFlow = _creditsState.asStateFlow()
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()
    internal var lastTimestamp: Long? = null

    /**
     * A failed sync is passed to showError instead of being thrown.
     */
    init {
        // The screen shows the server's recordings: they are stored as they come.
        viewModelScope.launch { billingRepository.syncRecords(false).onFailure(::showError) }
    }

    /**
     * Takes only the first record emitted for ts. If there is none, the method returns and the
     * loading flag is never set. A record with a path proceeds at once without any loading.
     */
    suspend fun checkAndShowBanner(ts: Long, actionContinuation: ItemClickDetailsContinuation) {
        val info = billingRepository.getRecord(ts).firstOrNull() ?: return
        val title = info.path
        if (title != null) {
            actionContinuation.proceed(info, title)
            return
        }
        // Without a downloaded file the record's link has to be loaded first
        _creditsState.emit(true)
        val result = billingRepository.loadRecordSource(info.id)
        handleResult(result) { actionContinuation.proceed(info, it) }
    }

    /**
     * No success callback is given, so success only clears the loading flag.
     */
    suspend fun onOnboardingFlagChanged(isVisible: Boolean) {
        _creditsState.emit(true)
        val result = billingRepository.setRecordingEnabled(isVisible)
        handleResult(result, null)
    }

    // Clears the loading flag, then passes the value on or reports the error
    suspend fun <T> handleResult(result: Result<T>, onSuccess: (suspend (T) -> Unit)?) {
        result
            .onSuccess { value ->
                _creditsState.emit(false)
                onSuccess?.invoke(value)
            }
            .onFailure { error ->
                _creditsState.emit(false)
                showError(error)
            }
    }
}
