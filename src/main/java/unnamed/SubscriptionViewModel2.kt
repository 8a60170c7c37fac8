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

/** The call recorder screen's view model, under the name its helpers take it by. */
typealias CallRecorderViewModel = SubscriptionViewModel2

class SubscriptionViewModel2(
    repository: Repository,
    private val paymentRepository: PaymentRepository,
    private val billingRepository: CallEffects,
    private val analyticsTracker: ContactRepository,
    private val navigator: PhoneAuthRepository,
    val productCatalog: ContactNameFormatter,
    private val purchaseFlow: Cache,
    private val userSession: Clock,
    private val clock: SubscriptionLocalDataSource,
    private val networkStatus: VerificationDialogNavigation,
) : BaseViewModel() {

    /**
     * The inner selection flow starts eagerly with the view model, while the combined flow waits
     * for its first subscriber; both start from an empty list.
     */
    val systemStatus = combine(
        repository
            .observeSelected()
            .filterNotNull()
            .flatMapLatest(StickerProvider::subscriptionStateFlow)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()),
        analyticsTracker.observeItemsA(),
        billingRepository.observeTags()
    ) { bannerState, systemState, purchased ->
        CallRecordsCombiner(bannerState, systemState).copy(purchaseTag = purchased)
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val priceState = billingRepository.observeSelected()
        .stateIn(viewModelScope, SharingStarted.Lazily, false)
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = refreshEvents.asSharedFlow()
    private val _creditsState = MutableStateFlow(false)
    val creditsFlow = _creditsState.asStateFlow()
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()
    internal var lastTimestamp: Long? = null

    /**
     * Returns without any effect when no record exists for ts. A titled record proceeds at once
     * and leaves the loading flag alone; otherwise the flag stays on until the load finishes.
     */
    suspend fun checkAndShowBanner(ts: Long, actionContinuation: ItemClickDetailsContinuation) {
        // Only the first emission is read; an empty flow or a null record ends here.
        val info = billingRepository.observeRecord(ts).firstOrNull() ?: return
        val title = info.title
        if (title != null) {
            actionContinuation.proceed(ts, title, info.duration)
            return
        }
        // Without a title the record has to be loaded first
        _creditsState.emit(true)
        val result = billingRepository.loadRecord(info.id)
        handleResult(result) { actionContinuation.proceed(ts, it, info.duration) }
    }

    suspend fun onOnboardingFlagChanged(isVisible: Boolean) {
        // Set before the call so loading shows for its whole duration; handleResult clears it
        // either way.
        _creditsState.emit(true)
        val result = billingRepository.updateFlag(isVisible)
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
                handleError(error)
            }
    }
}
