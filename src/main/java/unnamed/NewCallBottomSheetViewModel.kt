package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.InvalidPhoneNumberAlertMessageUi
import com.belrelix.second.phone.core.ui.model.NumbersLimitAlertMessageUi
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewCallBottomSheetViewModel(
    private val initialInput: String?,
    private val numberRepository: ContactLoader,
    private val numberUseCase: PhoneAuthRepository,
    private val contactsRepository: PhoneNumberValidator,
    private val callCheckUseCase: WhitelistApi,
    private val blockChecker: NumberValidator,
    private val balanceSource: TokenStore,
    private val subscriptionRepository: CallRepository,
    private val preferences: ContactNameFormatter,
    private val purposeRouter: Cache,
    private val storage: CurrentSubscription,
    private val callerIdProvider: UserInfoProvider,
    private val contactRouter: NameLookup,
    private val eventSender: RemoteConfigRepository,
    private val phoneNumberStore: PhoneNumberSource,
    private val permissionChecker: CountryCodeProvider,
    private val callRunner: SubscriptionLocalDataSource,
    private val dialogController: AppSettings,
    private val analytics: ContactRepository,
    private val clock: Clock,
    private val featureFlags: ContactsSearchStateHolder,
    private val errorHandler: GlobalErrorHandler,
    private val callsSettings: RecentCallDataSource,
    private val messageBus: UiMessageBus,
    private val verificationFlags: VerificationPhoneFeatures,
) : BaseViewModel() {

    private var callJob: Job? = null
    private var isCallStarted: Boolean = false
    private var inputJob: Job? = null

    private val stateFlow = MutableStateFlow(NumberStateHolder())

    val keypadState = stateFlow.map { KeypadUiState(it.input) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, KeypadUiState())

    /**
     * Recomputed only when the input text or the active number actually changes.
     */
    val contact = combine(
        stateFlow.map { it.input }.distinctUntilChanged(),
        subscriptionRepository.observeActive().distinctUntilChanged(),
    ) { input, activeNumber ->
        analytics.findContact(input.toString(), activeNumber)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Combines the whole state, not just the input, so the search runs again on any state change,
     * including a callerId change with the same input.
     */
    val searchResults = combine(stateFlow, subscriptionRepository.observeActive()) { state, activeNumber ->
        featureFlags.search(state.input.toString(), activeNumber)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val closeEvents = MutableSharedFlow<Unit>()

    /**
     * No replay and a one-slot buffer that drops the oldest value, so emitting never suspends and
     * a slow collector only ever sees the newest pending input.
     */
    private val rawInputs = MutableSharedFlow<RawInputWithId>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        viewModelScope.launch {
            initialInput?.let { rawInputs.emit(RawInputWithId(it, 0L)) }
        }

        inputJob?.cancel()
        inputJob = null
        // Debounce merges bursts of keypad input 10 ms apart into one value, and mapLatest cancels
        // a parse still running when newer input arrives, so only the latest text reaches
        // updateCallState.
        inputJob = rawInputs.debounce(10L)
            .mapLatest { raw -> contactsRepository.parse(raw.input) to raw.id }
            .onEach { (input, id) -> updateCallState(input, id) }
            .launchIn(viewModelScope)

        // Every value from this source closes the sheet; the value itself is ignored.
        balanceSource.observe()
            .onEach { closeEvents.emit(Unit) }
            .launchIn(viewModelScope)

        // Whenever a non-null active number appears, the current input is replayed through
        // updateCallState so validation runs again for the new number.
        subscriptionRepository.observeActive()
            .filterNotNull()
            .onEach { updateCallState(stateFlow.value.input, stateFlow.value.callerId) }
            .launchIn(viewModelScope)
    }

    override fun onScreenCreated() {
        lazyDependency.sendEvent(NewCallEvent.ScreenCreated)
    }

    fun openAddContact() {
        val number = stateFlow.value.input.toString()
        val bundle = AddEditContactFragment.createArgs(ContactOrigin.KEYPAD, null, number, null)
        navigate(NavEvent.NavigateTo(R.id.action_global_to_addEditContactFragment, bundle, null, false))
    }

    fun onStartCall(isCall: Boolean) {
        isCallStarted = false

        viewModelScope.launch {
            val startCall: suspend () -> Unit = startCall@{
                val activeNumber = subscriptionRepository.observeActive().first()
                // Without an active number or a free number there is nothing to call from, so the
                // request ends with no message.
                if (activeNumber == null && !hasFreeNumber(phoneNumberStore.freeNumberState)) {
                    return@startCall
                }

                // A locked active number (unless forced) or a missing one is resolved through a dialog first
                val showLockedNumberDialog = activeNumber != null && activeNumber.isLocked && !isCall
                // A missing active number only leads to the dialog when a free number can be
                // offered.
                val noActiveNumber = activeNumber == null && hasFreeNumber(phoneNumberStore.freeNumberState)
                if (!showLockedNumberDialog && !noActiveNumber) {
                    // Runs on its own coroutine so the call flow does not wait for the refresh.
                    viewModelScope.launch { storage.refresh() }
                    routeNumberResult { numberFrom ->
                        resolveAndNavigate { recipient ->
                            guardedCall(numberFrom, recipient) {
                                lazyDependency.sendEvent(NewCallEvent.CallStarted)
                                val bundle = CallActivity.createArgs(numberFrom, recipient)
                                navigate(
                                    NavEvent.NavigateTo(
                                        R.id.action_global_to_callActivity,
                                        bundle,
                                        R.id.mainFragment,
                                        false
                                    )
                                )
                            }
                        }
                    }
                } else {
                    dialogController.requestNumber { availability ->
                        when (availability) {
                            NumberAvailability.None ->
                                navigateTo(R.id.freeNumberDialog, bundleOf("isCall" to true))
                            is NumberAvailability.HasActive ->
                                showAlert(HasActiveNumberAlertMessage(availability.number))
                            is NumberAvailability.HasLocked ->
                                showAlert(HasLockedNumberAlertMessage(availability.number))
                        }
                    }
                }
            }
            callRunner.execute { startCall() }
        }
    }

    fun recall() {
        viewModelScope.launch {
            val activeNumber = subscriptionRepository.observeActive().first()
            // A primary active number needs no sync or refresh before calling.
            if (activeNumber != null && activeNumber.isPrimary) {
                onStartCall(true)
                return@launch
            }

            // A failed sync or refresh stops the recall with no message from here.
            if (permissionChecker.sync().isFailure) {
                return@launch
            }

            if (subscriptionRepository.refresh().isFailure) {
                return@launch
            }

            // The first locked number becomes active before retrying; onStartCall(true) then skips
            // the locked-number dialog.
            subscriptionRepository.getAll().find {
                it.isLocked
            }?.let {
                subscriptionRepository.setActive(it.id)
            }

            onStartCall(true)
        }
    }

    private suspend fun routeNumberResult(found: suspend (String) -> Unit) {
        val source = NumberSelectionSource.KEYPAD
        when (val state = numberUseCase.getNumberState()) {
            is NumberState.Empty -> {
                val bundle = NumberPurposeFragment.createArgs(source, PurchaseReason.NEW_NUMBER, null)
                navigate(NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, bundle, null, false))
            }
            is NumberState.Locked -> {
                val bundle = SnDynamicSubscriptionFragment.createArgs(source, PurchaseReason.LOCKED_NUMBER, state.count)
                navigate(NavEvent.NavigateTo(R.id.action_global_to_snDynamicSubscriptionFragment, bundle, null, false))
            }
            is NumberState.Numbers -> {
                // Owning numbers with none usable hits the limit alert; an empty list goes to
                // buying a new number.
                if (state.numbers.isNotEmpty()) {
                    navigate(NavEvent.ShowAlertMessage(NumbersLimitAlertMessageUi))
                } else {
                    val bundle = NumberPurposeFragment.createArgs(source, PurchaseReason.NEW_NUMBER, null)
                    navigate(NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, bundle, null, false))
                }
            }
            is NumberState.Active -> found(state.number.phoneNumber)
            is NumberState.FreeNumber -> found(state.number.phoneNumber)
        }
    }

    private fun updateCallState(number: PhoneNumberInput, callerId: Long?) {
        // The whole holder is replaced, so the third field is reset to null on every input change.
        stateFlow.update { NumberStateHolder(number, callerId, null) }

        val input = number.toString()
        // The previous validation is cancelled first, so only the latest input's validation runs.
        callJob?.cancel()
        callJob = viewModelScope.launch {
            callRunner.validate(input)
        }
    }

    private suspend fun resolveAndNavigate(onValid: suspend (String) -> Unit) {
        val input = stateFlow.value.input.toString()
        when (val result = callCheckUseCase.check(input)) {
            is ValidationResult.Skipped -> Unit
            is ValidationResult.Invalid ->
                navigate(NavEvent.ShowAlertMessage(InvalidPhoneNumberAlertMessageUi))
            is ValidationResult.Error -> {
                val error = result.throwable
                // This error sends the user to verification instead of a generic error message.
                if (error is VerificationRequiredException) {
                    val bundle = bundleOf(
                        "args_from_business" to false,
                        "args_from_whitelist" to true
                    )
                    navigate(NavEvent.NavigateTo(R.id.global_to_verification, bundle, null, false))
                } else {
                    navigate(NavEvent.ShowErrorMessage(error))
                }
            }
            is ValidationResult.Valid -> onValid(input)
        }
    }

    private suspend fun guardedCall(
        numberFrom: String,
        rawRecipientNumber: String,
        statusCodeCallback: suspend () -> Unit
    ) {
        val canCall = blockChecker.check(numberFrom, rawRecipientNumber, false)
        // A blocked call returns without a message, and the callback never runs.
        if (!canCall) {
            return
        }

        statusCodeCallback.invoke()
    }

    data class RawInputWithId(val input: String, val id: Long)
}
