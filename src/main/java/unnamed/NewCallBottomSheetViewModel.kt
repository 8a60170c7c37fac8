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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationToSubscriptionFactory
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.country.ui.CountriesArgs

/**
 * The new-call sheet: the typed number (with its contact and country), the saved contacts that
 * match it, and the call, which goes through the same checks as the keypad tab's: the number, the
 * user's numbers (a new or locked number opens the subscription), then the credits.
 */
class NewCallBottomSheetViewModel(
    private val initialInput: String?,
    private val keypadInputInteractor: KeypadInputInteractor,
    private val contactsRepository: PhoneNumberValidator,
    private val subscriptionCheckInteractor: SubscriptionCheckInteractor,
    private val checkPhoneNumberInteractor: PhoneNumberFormatter,
    private val blockChecker: NumberValidator,
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
    private val contacts: ContactRepository,
    val purposeRouter: Cache,
) : BaseViewModel() {

    private var callJob: Job? = null
    private var inputJob: Job? = null

    /** A call passed every check and waits for the microphone. */
    var isCallStarted: Boolean = false

    /** The waiting call: from the user's number to the typed one. */
    private var pendingCall: Pair<String, String>? = null

    private val stateFlow = MutableStateFlow(NumberStateHolder())

    val keypadState = stateFlow.map { KeypadUiState(it.input) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, KeypadUiState())

    /** What the sheet shows of the number: the keyboard's text with its contact, and the country's flag. */
    val uiState = stateFlow.map { NewCallBottomSheetUi(it.keyboardState, it.countryFlag) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, NewCallBottomSheetUi())

    /**
     * The saved contacts that have a number containing the typed digits (none for an empty input),
     * each under its name; a row's id is the number it calls.
     */
    val contactFlow = combine(
        // The typed digits, without the dial code that the parser puts before them.
        stateFlow.map { it.input.number.filter(Char::isDigit) }.distinctUntilChanged(),
        contacts.observeContacts(),
    ) { digits, contactList ->
        if (digits.isEmpty()) emptyList() else contactList.flatMap { contact ->
            contact.phoneNumbers.filter { it.filter(Char::isDigit).contains(digits) }.map { number ->
                val name = listOfNotNull(contact.firstName, contact.lastName).joinToString(" ").ifBlank { number }
                KeypadItem.Contact(
                    id = number,
                    callName = AlertText.TextString("$name, $number"),
                    image = contact.photoPath?.let { ImageUi.ImagePath(it) } ?: ImageUi.ImageRes(R.drawable.ic_user_circle),
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The call rate of the typed number: the credits a call to it costs from the user's number
     * (the tariff the server tells); null, and the rate hidden, while the number is not valid or
     * the user has no number to call from. Asked again once typing pauses.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val numberFlow: Flow<Int?> = stateFlow.map { it.input.toString() }
        .distinctUntilChanged()
        .debounce(300L)
        .mapLatest { recipient ->
            if (!checkPhoneNumberInteractor.contains(recipient)) return@mapLatest null
            val from = (subscriptionCheckInteractor.check() as? SubscriptionCheckResult.Available)?.contact?.number
            from?.let { blockChecker.countMessages(it, recipient) }
        }

    /** The sheet's collectors, started once per view ([CallSheetSetupCollector]). */
    val callSheetChannel = flowOf(Unit)

    /**
     * No replay and a one-slot buffer that drops the oldest value, so emitting never suspends and
     * a slow collector only ever sees the newest pending input.
     */
    private val rawInputs = MutableSharedFlow<RawInputWithId>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        inputJob?.cancel()
        inputJob = null
        // Debounce merges bursts of keypad input 10 ms apart into one value, and mapLatest cancels
        // a parse still running when newer input arrives, so only the latest text reaches
        // updateCallState.
        inputJob = rawInputs.debounce(10L)
            .mapLatest { raw -> (contactsRepository.parse(raw.input) ?: PhoneNumberInput(number = raw.input)) to raw.id }
            .onEach { (input, id) -> updateCallState(input, id) }
            .launchIn(viewModelScope)

        // After the collector above: a value emitted with no collector yet would be dropped.
        viewModelScope.launch {
            initialInput?.let { rawInputs.emit(RawInputWithId(it, 0L)) }
        }
    }

    /** The sheet is shown. */
    fun trackScreen() {
        analytics.track(KeypadEvent.ViewKeypad)
    }

    /** A keyboard edit: the typed text with the id of the edit. */
    fun reloadContacts(keyboardState: RecentCallInfo) {
        rawInputs.tryEmit(RawInputWithId(keyboardState.number, keyboardState.changeCounter ?: 0L))
    }

    /** A suggested contact was picked: its number is called. */
    fun onContactPicked(item: KeypadItem) {
        viewModelScope.launch {
            val parsed = contactsRepository.parse(item.id, false) ?: PhoneNumberInput(number = item.id)
            stateFlow.update { KeypadUiState(parsed, it.keyboardEventId, null) }
            makeCall()
        }
    }

    fun openAddContact() {
        val number = stateFlow.value.input.toString()
        val bundle = AddEditContactFragment.createArgs(ContactOrigin.KEYPAD, null, number, null)
        navigate(NavEvent.NavigateTo(R.id.action_global_to_addEditContactFragment, bundle, null, false))
    }

    /** The keyboard's add-contact key. */
    fun onAddContact() = openAddContact()

    /** The call button: the typed number is checked, then the user's numbers, then the credits. */
    fun makeCall() {
        analytics.track(KeypadEvent.CallViaKeypad)
        viewModelScope.launch {
            resolveAndNavigate { recipient ->
                routeNumberResult { numberFrom ->
                    guardedCall(numberFrom, recipient) {
                        pendingCall = numberFrom to recipient
                        onStartCall(shouldBeExternalized = false)
                    }
                }
            }
        }
    }

    /**
     * The waiting call goes to the call screen once the microphone is granted; until then it
     * waits (the sheet asks for the permission, and a grant calls this again).
     */
    fun onStartCall(shouldBeExternalized: Boolean) {
        val (numberFrom, recipient) = pendingCall ?: return
        if (!microphoneGranted) {
            isCallStarted = true
            callRequests.tryEmit(Unit)
            return
        }
        isCallStarted = false
        pendingCall = null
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

    /** Whether the sheet holds the microphone permission (it reports each change). */
    var microphoneGranted: Boolean = false

    /** Each call that waits for the microphone permission (the sheet asks for it). */
    val callRequests = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The country button: the country list, starting at the typed number's country, else [country] (the SIM's). */
    fun onRatesClick(country: String?) {
        analytics.track(KeypadEvent.FlagTap)
        navigate(
            NavEvent.NavigateTo(
                R.id.countriesFragment,
                bundleOf("CountriesArgs" to CountriesArgs.SelectCode(stateFlow.value.input.country?.code ?: country)),
            )
        )
    }

    /** A tap outside the sheet closes it. */
    fun onBackgroundClick() {
        navigate(NavEvent.Back)
    }

    /** The free number was taken for the call: the typed number is called from it. */
    fun goToCalls() = makeCall()

    /** A screen the call waited on answered "result_ok" (DispatchLambda2): the call is tried again. */
    fun recall() = makeCall()

    /** The active- or locked-number alert was answered: the call is tried again with [phone]. */
    fun onResolvedAlertDialog(hasActiveNumber: Boolean, hasLockedNumber: Boolean, phone: PhoneNumberInput) {
        stateFlow.update { KeypadUiState(phone, it.keyboardEventId, it.contactName) }
        makeCall()
    }

    /** The subscription screen answered: once a number is bought, the call is tried again. */
    fun onPurchaseResult(isPurchased: Boolean, purpose: ScreenKind, tariffGroupId: Int?) {
        if (isPurchased) makeCall()
    }

    private suspend fun routeNumberResult(found: suspend (String) -> Unit) {
        val source = SubscriptionSource.KEYPAD
        when (val state = subscriptionCheckInteractor.check()) {
            is SubscriptionCheckResult.NoSubscription ->
                navigate(navigationToSubscriptionFactory.create(SubscriptionParams(source)))
            is SubscriptionCheckResult.LockedNumber ->
                navigate(
                    navigationToSubscriptionFactory.create(
                        SubscriptionParams(source, ScreenKind.LOCKED_NUMBER, state.lockedNumber)
                    )
                )
            is SubscriptionCheckResult.NoActiveNumber -> {
                // Owning numbers with none usable hits the limit alert; an empty list goes to
                // buying a new number.
                if (state.pinnedContactNumbers.isNotEmpty()) {
                    navigate(NavEvent.ShowAlertMessage(NumbersLimitAlertMessageUi.instance))
                } else {
                    navigate(navigationToSubscriptionFactory.create(SubscriptionParams(source)))
                }
            }
            is SubscriptionCheckResult.Available -> found(state.contact.number)
        }
    }

    private fun updateCallState(number: PhoneNumberInput, callerId: Long?) {
        // The whole holder is replaced, so the third field is reset to null on every input change.
        stateFlow.update { NumberStateHolder(number, callerId, null) }

        val input = number.toString()
        // The previous validation is cancelled first, so only the latest input's validation runs.
        callJob?.cancel()
        callJob = viewModelScope.launch {
            val contact = keypadInputInteractor.getContact(input, fromCalls = true)
            stateFlow.update { if (it.callerId == callerId) it.copy(contactName = contact?.displayName.orEmpty()) else it }
        }
    }

    private suspend fun resolveAndNavigate(onValid: suspend (String) -> Unit) {
        val input = stateFlow.value.input.toString()
        if (checkPhoneNumberInteractor.contains(input)) {
            onValid(input)
        } else {
            navigate(NavEvent.ShowAlertMessage(InvalidPhoneNumberAlertMessageUi.instance))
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
