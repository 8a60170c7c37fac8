package com.belrelix.second.phone.secondphone.view.fragment.keypad

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import command.Command
import command.InputMessage
import command.SubscriptionMessage
import domain.KeypadInputInteractor
import entity.CheckPhoneNumberResult
import entity.SubscriptionCheckResult
import interactor.CallsInteractor
import interactor.CheckPhoneNumberInteractor
import interactor.SubscriptionCheckInteractor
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
import navigation.NavigateToCountriesFactory
import navigation.NavigationSource
import navigation.NavigationToSubscriptionFactory
import navigation.NavigationToSubscriptionParams
import navigation.SubscriptionFlow
import parser.ParsedInput
import permission.MicrophonePermissionNavigationFactory
import repository.ContactsRepository
import repository.SelectCountryResultRepository
import repository.UserProfileRepository
import telephony.CallRegister
import ui.KeypadUiState
import ui.toUiState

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
        analyticsService.logEvent(AnalyticsEvent.KeypadOpened)
    }

    suspend fun validatePhoneNumber(action: suspend (number: String) -> Unit) {
        val phoneNumber = state.value.parsedInput.toString()
        // A Loading result does nothing. The action runs only on Success, with the same string
        // that was checked.
        when (val result = checkPhoneNumberInteractor.execute(phoneNumber)) {
            is CheckPhoneNumberResult.Loading -> Unit
            is CheckPhoneNumberResult.Success -> action(phoneNumber)
            is CheckPhoneNumberResult.Failure -> sendCommand(Command.ShowError(result.error))
            is CheckPhoneNumberResult.Invalid -> {
                sendCommand(Command.ShowMessage(InputMessage.VALIDATION_ENTERED_NUMBER_ERROR))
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
            is SubscriptionCheckResult.Onboarding -> {
                sendCommand(
                    navigationToSubscriptionFactory.execute(
                        params = NavigationToSubscriptionParams(source = source)
                    )
                )
            }

            is SubscriptionCheckResult.Blocked -> {
                // A blocked user with existing purchases gets a message instead of the
                // subscription screen.
                val command = if (result.purchases.isNotEmpty()) {
                    Command.ShowMessage(SubscriptionMessage.END_SUBSCRIPTION_NUMBER_ERROR)
                } else {
                    navigationToSubscriptionFactory.execute(
                        params = NavigationToSubscriptionParams(source = source)
                    )
                }
                sendCommand(command)
            }

            is SubscriptionCheckResult.Locked -> {
                // Locked opens the subscription flow for that specific lockedNumberId.
                sendCommand(
                    navigationToSubscriptionFactory.execute(
                        params = NavigationToSubscriptionParams(
                            source = source,
                            flow = SubscriptionFlow.LOCKED_NUMBER,
                            lockedNumberId = result.lockedNumberId
                        )
                    )
                )
            }

            is SubscriptionCheckResult.Allowed -> {
                // Allowed is the only result that runs the action.
                action(result.subscriptionInfo.phoneWithPrefix)
            }
        }
    }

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
