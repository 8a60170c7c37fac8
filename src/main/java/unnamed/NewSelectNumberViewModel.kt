/*
 * Drives a screen for picking a phone number, either for calls and SMS or for verification. Init
 * logs the view, mirrors the repository's numbers state into statePrivate and
 * shouldReturnToCountrySelection, then loads numbers for the country and state in args. state
 * reads statePrivate through stateIn, and items turns each repository list into rows. A tap
 * releases any reserved number, reserves the tapped one and on success opens the address step, one
 * sequence at a time under isPending. Leaving the list releases the reserved number too.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.v2.address.NewAddressVerificationArgs
import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * analytics is a plain constructor parameter, read only in init.
 */
class NewSelectNumberViewModel(
    private val args: NewSelectNumberArgs,
    saveStateHandle: SavedStateHandle,
    private val getNumbersUseCase: NumbersRepository,
    private val saveNumberUseCase: SelectNumberRepository,
    private val resourceProvider: ResourceProvider,
    val contactSource: PhoneNumberFormatter,
    private val navigationHelper: EventLogger,
    analytics: AppAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Kept in the SavedStateHandle under ACTIVE_INDEX, so a value set there outlives recreation of
     * the view model; it is null until set.
     */
    private val currentNumber = saveStateHandle.stateFlow<String?>(null, "ACTIVE_INDEX")

    private val indexHolder = ActiveIndexHolder(currentNumber)

    private val statePrivate = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * WhileSubscribed with no timeout collects statePrivate only while state has subscribers;
     * before the first one arrives, state reads Idle.
     */
    private val numbersFlow = statePrivate
        .onStart {
            // Runs each time that collection restarts, so a returning subscriber gets the
            // repository's current state mapped afresh.
            statePrivate.update { mapState(getNumbersUseCase.numbersState().value) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Idle)

    private val eventChannel = MutableSharedFlow<Event<Unit>>().asSharedFlow()

    /**
     * True from a tap until its release-and-reserve coroutine ends by success, failure or
     * cancellation; taps in between are dropped.
     */
    private var isPending = false

    /**
     * Set when the numbers of the chosen country can't be had; the screen then returns to the
     * country selection. Declared before init, whose collection may already set it.
     */
    var shouldReturnToCountrySelection = false
        /**
         * Only this class writes it: the numbers-state collector sets it on each emission, and
         * navigateBackTo sets it back to false.
         */
        private set

    /**
     * Cold: each collector restarts numbers() and gets one row list per upstream list. Passing
     * this during construction works because rows are built only when a list arrives, by which
     * time args and contactSource are set.
     */
    val items: Flow<List<NumberListItem>> = ItemsFlow(getNumbersUseCase.numbers(), this)

    init {
        // With forVerification the event carries use_case 2FA and the subcase as text; otherwise
        // it carries only use_case calls_sms.
        val params = if (args.forVerification) {
            mapOf(
                "use_case" to "2FA",
                "use_subcase" to "${args.verificationSubcase}",
            )
        } else {
            mapOf("use_case" to "calls_sms")
        }
        // Logged once per view model instance, from init.
        analytics.process(
            AnalyticsEvent(
                name = "view_choose_number_scr",
                params = params,
            )
        )

        eventTracker().log(CountryRegionEvent.ViewAvailableNumbers)

        // Each repository state overwrites statePrivate, Pending included, and recomputes the
        // flag: a Failure sets it, and any later state that is not a Failure clears it again.
        getNumbersUseCase.numbersState()
            .onEach { number ->
                statePrivate.value = mapState(number)
                // A country whose numbers can't be had sends the user back to choose another.
                shouldReturnToCountrySelection = number is ResultState.Failure
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Its return value is ignored; the screen sees the load only through numbersState()
            // and numbers().
            getNumbersUseCase.loadNumbers(
                isoCountry = args.isoCountry,
                isoState = args.isoState,
                is2fa = args.forVerification
            )
        }
    }

    /**
     * Releases whatever reservedNumber() holds now; with null it returns without a call. What
     * releasePhoneNumber returns is dropped.
     */
    private suspend fun verifyFirstNumber() {
        // first() waits for one emission and throws NoSuchElementException if the flow ends empty.
        val item = getNumbersUseCase.reservedNumber().first() ?: return
        saveNumberUseCase.releasePhoneNumber(item)
    }

    /**
     * On success, the number returned by reservePhoneNumber, not the tapped one, goes to the
     * repository and the address args, while the analytics event uses the tapped item's fields. On
     * failure only the state changes, and the release done before is not undone.
     * selectedAlternativeId becomes tariffGroup; the tap path passes null.
     */
    private suspend fun selectNumber(phoneNumber: VerificationNumber, selectedAlternativeId: Int?) {
        saveNumberUseCase.reservePhoneNumber(phoneNumber).fold(
            onSuccess = { verificationNumber ->
                getNumbersUseCase.onNumberReserved(phoneNumber.id, verificationNumber.number)
                statePrivate.value = UiState.Pending

                eventTracker().log(
                    CountryRegionEvent.GetNumberSuccessAlt(
                        country = phoneNumber.isoCountry,
                        number = phoneNumber.number,
                        region = phoneNumber.region,
                        useCase = if (phoneNumber.is2fa) "2FA" else "calls_sms",
                        useSubcase = args.verificationSubcase,
                    )
                )

                navigateWithDefaults(
                    actionId = R.id.action_number_to_address,
                    data = bundleOf(
                        "ARGS_ADDRESS" to NewAddressVerificationArgs(
                            isoCountry = phoneNumber.isoCountry,
                            phoneNumber = verificationNumber.number,
                            tariffGroup = selectedAlternativeId,
                            subscriptionSource = args.subscriptionSource,
                            subscriptionType = args.subscriptionType,
                        )
                    ),
                )
            },
            onFailure = { exception ->
                statePrivate.value = UiState.Failure(exception)
            }
        )
    }

    /** The rows of the number list. */
    val newNumbers: Flow<List<NumberListItem>> get() = items

    /** The state of the screen: loading, waiting for navigation, or the last failure. */
    val state: StateFlow<UiState> get() = numbersFlow

    /** The state of the numbers request, as the screen shows it. */
    private fun mapState(state: ResultState): UiState = when (val mapped = unnamed.mapState(state)) {
        // unnamed.mapState is the package-level function; an unqualified call here would resolve
        // to this member and recurse. The when has no else branch, so SelectNumberUiState must be
        // exhaustive, and a new case fails to compile until it is mapped here.
        SelectNumberUiState.Idle -> UiState.Idle
        SelectNumberUiState.Loading -> UiState.Loading
        SelectNumberUiState.Pending -> UiState.Pending
        is SelectNumberUiState.Failure -> UiState.Failure(mapped.throwable)
    }

    /**
     * Lets go of a number held before, then holds the tapped one and moves on to the address. A
     * tap while a choice runs is ignored.
     */
    fun onNumberClick(item: NumberItem.Number) {
        // Checked and set on the calling thread before launch, so a second tap is blocked even
        // before the coroutine starts.
        if (isPending) return
        isPending = true
        viewModelScope.launch {
            try {
                // The release completes before reserving starts; if it throws, no reservation is
                // tried.
                verifyFirstNumber()
                selectNumber(item.number, null)
            } finally {
                isPending = false
            }
        }
    }

    /** The confirm alert was closed: the user stays on the number list. */
    fun onNavigateBackToNumber() {
        navigate(NavEvent.BackTo(R.id.newSelectNumberFragment, false))
    }

    /** The number is bought: back to the main screen. */
    fun onNavigateBackToMain() {
        navigate(NavEvent.BackTo(R.id.mainFragment, false))
    }

    /** Leaving the list lets go of the number held for the user. */
    fun onNavigateBack() {
        // navigateBack waits for the release; an exception from it ends the coroutine and leaves
        // the screen in place.
        viewModelScope.launch {
            verifyFirstNumber()
            navigateBack()
        }
    }

    /**
     * Cleared before navigating, so any read after this call sees false until another Failure
     * arrives.
     */
    fun navigateBackTo(destinationId: Int) {
        shouldReturnToCountrySelection = false
        navigate(NavEvent.BackTo(destinationId, false))
    }

    class ItemsFlow(
        private val upstream: Flow<List<VerificationNumber>>,
        private val viewModel: NewSelectNumberViewModel,
    ) : Flow<List<NumberListItem>> {

        override suspend fun collect(collector: FlowCollector<List<NumberListItem>>) {
            upstream.collect(ItemsFlowCollector(collector, viewModel))
        }

        class ItemsFlowCollector(
            private val collector: FlowCollector<List<NumberListItem>>,
            private val viewModel: NewSelectNumberViewModel,
        ) : FlowCollector<List<VerificationNumber>> {

            /**
             * There are three cases: verification lists are grouped by app, an empty list
             * otherwise gives no rows at all, and any other list gives one row per number in
             * order.
             */
            override suspend fun emit(value: List<VerificationNumber>) {
                val contactSource = viewModel.contactSource
                val data = if (viewModel.args.forVerification) {
                    mutableListOf<NumberListItem>().apply {
                        // A number lands in Other when it has no services, or when any of its
                        // services, upper-cased, is not among the list entries as written; the
                        // grouping below lower-cases both sides instead. If the list held
                        // WHATSAPP, services [whatsapp, mail] would put a number in both the
                        // WhatsApp section and Other, while [whatsapp] would put it only in
                        // WhatsApp.
                        val unknownNumbers = value.filter {
                            it.services.isEmpty() || it.services.any { app ->
                                app.uppercase() !in ExcludedAppNames.EXCLUDED_APP_NAMES
                            }
                        }

                        // Builds one section per listed app, in list order; an app that no number
                        // names adds nothing. Inside the inner apply, add targets the inner list,
                        // which is then appended whole to the outer one.
                        ExcludedAppNames.EXCLUDED_APP_NAMES.forEach { appName ->
                            mutableListOf<NumberListItem>().apply {
                                value.filter { number ->
                                    number.services.map { app -> app.lowercase() }
                                        .contains(appName.lowercase())
                                }
                                    .takeIf { it.isNotEmpty() }
                                    ?.let { numericList ->
                                        add(
                                            NumberListItem.Header(
                                                title = AlertText.TextString(appName),
                                                description = when (appName.uppercase()) {
                                                    "WHATSAPP" -> AlertText.TextRes(R.string.verification_whatsapp_message)
                                                    else -> null
                                                },
                                            )
                                        )

                                        // isFirst and isLast count within the section: three
                                        // numbers give first, middle and last, and a lone number
                                        // is both.
                                        numericList.forEachIndexed { index, verificationNumber ->
                                            add(
                                                CallItemFactory.createItem(
                                                    item = verificationNumber,
                                                    formattedPhone = contactSource.normalize(
                                                        number = verificationNumber.number,
                                                        showDefaultCountry = true
                                                    ),
                                                    isFirst = index == 0,
                                                    isLast = index == numericList.size - 1,
                                                    type = appName
                                                )
                                            )
                                        }
                                    }
                            }.also { addAll(it) }
                        }

                        // Other comes after every app section, and only when it has numbers.
                        if (unknownNumbers.isEmpty().not()) {
                            add(
                                NumberListItem.Header(
                                    title = AlertText.TextRes(R.string.verification_other_title),
                                    description = AlertText.TextRes(R.string.verification_other_message),
                                )
                            )
                            unknownNumbers.forEachIndexed { index, item ->
                                add(
                                    CallItemFactory.createItem(
                                        item = item,
                                        formattedPhone = contactSource.normalize(
                                            number = item.number,
                                            showDefaultCountry = true
                                        ),
                                        isFirst = index == 0,
                                        isLast = index == unknownNumbers.size - 1,
                                        type = "OTHER SERVICES",
                                    )
                                )
                            }
                        }
                    }
                } else if (value.isEmpty()) {
                    // No Empty row is added here; the screen gets an empty list.
                    emptyList()
                } else {
                    mutableListOf<NumberListItem>().apply {
                        if (value.isEmpty()) {
                            add(NumberItem.Empty)
                        } else {
                            // The position flags span the whole list, and rows carry no section
                            // type.
                            value.forEachIndexed { index, number ->
                                add(
                                    CallItemFactory.createItem(
                                        item = number,
                                        formattedPhone = contactSource.normalize(
                                            number = number.number,
                                            showDefaultCountry = true
                                        ),
                                        isFirst = index == 0,
                                        isLast = index == value.size - 1,
                                        type = null,
                                    )
                                )
                            }
                        }
                    }
                }
                // One emit per upstream list; it suspends until the downstream collector has taken
                // the rows.
                collector.emit(data)
            }
        }
    }
}

/** The saved value under [key] as a flow, [initial] until one is set. */
private fun <T> SavedStateHandle.stateFlow(initial: T, key: String): StateFlow<T> = getStateFlow(key, initial)

/** The number selection's event log: the app's analytics. */
typealias EventLogger = AppAnalyticsTracker
