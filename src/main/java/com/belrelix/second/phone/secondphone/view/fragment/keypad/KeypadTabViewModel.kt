package com.belrelix.second.phone.secondphone.view.fragment.keypad

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.InvalidPhoneNumberAlertMessageUi
import com.belrelix.second.phone.core.ui.model.NumbersLimitAlertMessageUi
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactArgs
import unnamed.KeypadInputInteractor
import unnamed.KeypadTabInitCoroutine
import unnamed.SubscriptionCheckResult
import unnamed.MessageStore as CallsInteractor
import unnamed.PhoneNumberFormatter as CheckPhoneNumberInteractor
import unnamed.SubscriptionCheckInteractor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import navigation.NavigationToSubscriptionFactory
import unnamed.ContactOrigin
import unnamed.KeypadEvent
import unnamed.KeypadUiState
import unnamed.NavEvent
import unnamed.RecentCallInfo
import unnamed.ScreenKind as SubscriptionFlow
import unnamed.SubscriptionParams as NavigationToSubscriptionParams
import unnamed.SubscriptionSource as NavigationSource
import unnamed.PhoneNumberInput as ParsedInput
import unnamed.ContactsRepository
import unnamed.BusinessProfile
import unnamed.Repository as UserProfileRepository
import unnamed.CallEventLogger as CallRegister

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class KeypadTabViewModel(
    private val callRegister: CallRegister,
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
    private val navigateToCountriesFactory: NavigateToCountriesFactory,
    private val subscriptionCheckInteractor: SubscriptionCheckInteractor,
    private val keypadInputInteractor: KeypadInputInteractor,
    private val contactsRepository: ContactsRepository,
    private val checkPhoneNumberInteractor: CheckPhoneNumberInteractor,
    private val callsInteractor: CallsInteractor,
    private val selectCountryResultRepository: SelectCountryResultRepository,
    private val callNavigationCommandFactory: MicrophonePermissionNavigationFactory,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel() {

    private val state: MutableStateFlow<KeypadState> = MutableStateFlow(KeypadState())
    /**
     * Eagerly starts mapping right away, so uiState holds KeypadUiState() only until the first
     * state is mapped.
     */
    val uiState: StateFlow<KeypadUiState> = state
        .map { it.toUiState() }
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, KeypadUiState())

    /**
     * No replay and one extra slot with DROP_OLDEST, so emit never suspends and a slow lookup only
     * ever sees the newest raw input.
     */
    private val inputEvents: MutableSharedFlow<RawInputWithId> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private var inputJob: Job? = null
    private var debounceJob: Job? = null

    init {
        // The keypad starts from the empty number checked with the device's country.
        viewModelScope.launch { KeypadTabInitCoroutine() }
        viewModelScope.launch {
            keypadInputInteractor.inputEvents.collect { event ->
                updateInput(event.parsedInput, event.keyboardEventId)
            }
        }
        debounceJob?.cancel()
        debounceJob = null

        // Only the latest input is looked up; a newer input cancels the pending lookup
        debounceJob = inputEvents
            .debounce(timeoutMillis = 10)
            .mapLatest { input ->
                state.emit(state.value.copy(contactName = ""))
                // contactName is set to an empty string before the lookup starts, unlike the null
                // written by updateInput.
                val result = keypadInputInteractor.getContact(
                    rawInput = input.input,
                    fromCalls = false,
                )
                input to result
            }
            .onEach { (input, result) ->
                if (input.id == state.value.keyboardEventId) {
                    // Only applied while the result's id still matches the current keyboard event,
                    // so a lookup for superseded input is dropped. When keyboardEventId is null
                    // the id sent is 0, which never equals null, so no name is set. A missing
                    // contact becomes an empty string.
                    val contactName = result?.displayName.orEmpty()
                    state.emit(state.value.copy(contactName = contactName))
                }
            }
            .launchIn(scope = viewModelScope)

        // A selected country replaces the whole parsed input. keyboardEventId is kept and no
        // contact lookup is triggered.
        selectCountryResultRepository.selectCountryResult
            .onEach { countryFullNumber ->
                state.emit(state.value.copy(parsedInput = ParsedInput(countryFullNumber)))
            }
            .launchIn(scope = viewModelScope)

        userProfileRepository.currentUserProfile
            .filterNotNull()
            .onEach {
                // Null profiles are filtered out, so the flag keeps its last value until a
                // non-null profile arrives.
                keypadInputInteractor.isAutoDumpingEnabled = it.autoDumpKeypadCalls
            }
            .launchIn(scope = viewModelScope)
    }

    fun updateInput(input: ParsedInput, keyboardEventId: Long?) {
        // Each new input clears contactName so the name from earlier input is not shown alongside
        // new digits.
        state.update {
            it.copy(
                parsedInput = input,
                keyboardEventId = keyboardEventId,
                contactName = null,
            )
        }
        val preparedInput = input.toString()
        inputJob?.cancel()
        // Any emit still pending for earlier input is cancelled. The id is read after the update
        // above, so it is this call's keyboardEventId, or 0 when that is null.
        inputJob = viewModelScope.launch {
            inputEvents.emit(RawInputWithId(preparedInput, state.value.keyboardEventId ?: 0L))
        }
    }

    override fun onCreated() {
        analytics.sendEvent(KeypadEvent.ViewKeypad)
    }

    suspend fun validatePhoneNumber(action: suspend (number: String) -> Unit) {
        val phoneNumber = state.value.parsedInput.toString()
        // The action runs only for text that can be a phone number, with the same string that
        // was checked.
        when (checkPhoneNumberInteractor.contains(phoneNumber)) {
            true -> action(phoneNumber)
            false -> {
                navigate(NavEvent.ShowAlertMessage(InvalidPhoneNumberAlertMessageUi.instance))
            }
        }
    }

    suspend fun checkCallAndNavigate(phoneNumber: String, callType: String, action: suspend () -> Unit) {
        val canCall = callsInteractor.checkCallAndSubscription(phoneNumber, callType)
        if (canCall) {
            action()
        }
    }

    suspend fun navigateAfterSubscriptionCheck(action: suspend (phoneWithPrefix: String) -> Unit) {
        val source = NavigationSource.KEYPAD
        when (val result = subscriptionCheckInteractor.check()) {
            is SubscriptionCheckResult.NoSubscription -> {
                navigate(
                    navigationToSubscriptionFactory.create(
                        params = NavigationToSubscriptionParams(source)
                    )
                )
            }

            is SubscriptionCheckResult.NoActiveNumber -> {
                // A user whose numbers can't be used gets the numbers-limit message instead of the
                // subscription screen.
                val command = if (result.pinnedContactNumbers.isNotEmpty()) {
                    NavEvent.ShowAlertMessage(NumbersLimitAlertMessageUi.instance)
                } else {
                    navigationToSubscriptionFactory.create(
                        params = NavigationToSubscriptionParams(source)
                    )
                }
                navigate(command)
            }

            is SubscriptionCheckResult.LockedNumber -> {
                // Locked opens the subscription flow for that locked number.
                navigate(
                    navigationToSubscriptionFactory.create(
                        params = NavigationToSubscriptionParams(
                            source,
                            SubscriptionFlow.LOCKED_NUMBER,
                            result.lockedNumber
                        )
                    )
                )
            }

            is SubscriptionCheckResult.Available -> {
                // Available is the only result that runs the action.
                action(result.contact.number)
            }
        }
    }

    /** The number check the keypad starts with (KeypadTabInitCoroutine). */
    internal val phoneNumberValidator: KeypadInputInteractor get() = keypadInputInteractor

    /** Shows [input] as the keypad's number (nothing parsed: the empty number). */
    internal fun applyPhoneNumber(input: ParsedInput?, keyboardEventId: Long?) =
        updateInput(input ?: ParsedInput(), keyboardEventId)

    /** What the keypad shows: the number, the contact found for it and its country's flag. */
    val countryState: StateFlow<KeypadUiState> get() = uiState

    /** A call passed every check and waits for the microphone and the line. */
    var isCallPending: Boolean = false

    /** The waiting call: from the user's number to the typed one. */
    private var pendingCall: Pair<String, String>? = null

    private val callRequestEvents = Channel<Unit>(Channel.CONFLATED)

    /** Each call that waits for the microphone and the line (the tab answers it). */
    val callRequests: Flow<Unit> = callRequestEvents.receiveAsFlow()

    /** A keyboard edit: the typed text with the id of the edit. */
    fun onTextChanged(keyboardState: RecentCallInfo) {
        viewModelScope.launch {
            keypadInputInteractor.parseRawInput(keyboardState.number, keyboardState.changeCounter)
        }
    }

    /**
     * The call button: the typed number is checked, then the user's numbers, then whether the
     * call is allowed; the call then waits for the microphone and the line.
     */
    fun onCallClick() {
        analytics.sendEvent(KeypadEvent.CallViaKeypad)
        viewModelScope.launch {
            validatePhoneNumber { number ->
                navigateAfterSubscriptionCheck { from ->
                    checkCallAndNavigate(number, from) {
                        pendingCall = from to number
                        isCallPending = true
                        callRequestEvents.send(Unit)
                    }
                }
            }
        }
    }

    /** The waiting call goes to the call screen. */
    fun performPendingCall() {
        val (from, to) = pendingCall ?: return
        isCallPending = false
        pendingCall = null
        navigate(callNavigationCommandFactory.create(from, to))
    }

    /** The add-contact key: a new contact with the typed number. */
    fun onAddContact() {
        val number = state.value.parsedInput.toString()
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_addEditContactFragment,
                // The key AddEditContactFragment reads its arguments by.
                bundleOf("ARGS_DETAILS" to AddEditContactArgs(ContactOrigin.KEYPAD, null, number, null)),
            )
        )
    }

    /** The country button: the country list, starting at the typed number's country. */
    fun onCountryClick() {
        analytics.sendEvent(KeypadEvent.FlagTap)
        navigate(navigateToCountriesFactory.create(state.value.parsedInput.country?.code))
    }

    /** What the title bar opens (the numbers list, a new number) goes through this tab. */
    fun onNavigationCommand(command: NavEvent.RouteEvent) = navigate(command)

    /**
     * contactName uses null for input not yet looked up and "" for a lookup in progress or one
     * with no match.
     */
    data class KeypadState(
        val parsedInput: ParsedInput = ParsedInput(),
        val keyboardEventId: Long? = null,
        val contactName: String? = null,
    )

    /**
     * The id ties a lookup result to the keyboard event that produced the input.
     */
    data class RawInputWithId(
        val input: String,
        val id: Long,
    )
}

fun KeypadTabViewModel.KeypadState.toUiState() = KeypadUiState(parsedInput, keyboardEventId, contactName)

/** The signed-in user's profile, as the keypad follows it. */
private val UserProfileRepository.currentUserProfile get() = observeState()

/** Whether the keypad's calls are recorded: the profile's call recording setting. */
private val BusinessProfile.autoDumpKeypadCalls get() = callRecordingsEnabled

/** Whether a call from [from] to [phoneNumber] is allowed (the credits check before a call). */
private suspend fun CallsInteractor.checkCallAndSubscription(phoneNumber: String, from: String) =
    checkCallPermission(from, phoneNumber)
