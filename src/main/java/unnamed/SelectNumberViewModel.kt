/*
 * Runs a screen where the user picks a phone number. On creation it asks the repository to load
 * numbers for the country and state in args, mirrors the repository's state into uiState through
 * mapState, and turns its number lists into rows through NumbersFlow. The pick is kept in
 * activeIndex as a phone number string and is looked up again in the repository's current list at
 * purchase. A number that needs an address is saved, reserved and sent on to address verification;
 * any other goes to selectionHandler. Going back first deletes the reserved number.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationArgs
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.number.ui.number.ConfirmNumberAlertMessageUi
import com.belrelix.second.phone.feature.number.ui.number.CongratsBoughtNumberAlertMessageUi
import com.belrelix.second.phone.feature.number.ui.number.SelectNumberArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import unnamed.BaseViewModel.Companion.navigateWithDefaults
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectNumberViewModel(
    private val args: SelectNumberArgs,
    lazyDependency: SavedStateHandle,
    private val numberRepository: NumbersRepository,
    private val numberUseCase: NumberUseCase,
    private val purchaseUseCase: SelectNumberRepository,
    internal val phoneFormatter: PhoneNumberFormatter,
    private val resourceProvider: EventLogger,
) : BaseViewModel() {
    var isActive = false

    /**
     * Chosen once at construction and fixed afterwards: a non-null tariffId, say 5, gives
     * SelectedIdHandler(5), which buys; a null one gives SelectedNameHandler with the country
     * code, which only saves and reserves.
     */
    val selectionHandler = args.tariffId?.let { tariffId ->
        SelectedIdHandler(tariffId)
    } ?: SelectedNameHandler(args.isoCountry)

    /**
     * Holds the phoneNumber of the picked number, not a position; selectedNumber compares it
     * against each number's phoneNumber. It is built on the SavedStateHandle under the key
     * ACTIVE_INDEX, and null means nothing is picked.
     */
    val activeIndex = SavedValue<String?>(lazyDependency, "ACTIVE_INDEX", null)
    val activeIndexState = activeIndex.filterNotNull()

    /**
     * Written by every repository state through mapState and by the purchase paths (Idle, Pending,
     * Failure); whichever write comes last is what the screen shows.
     */
    private val uiState: MutableStateFlow<SelectNumberUiState> = MutableStateFlow(SelectNumberUiState.Idle)
    val uiStateFlow = uiState.asStateFlow()
    val eventFlow = MutableSharedFlow<Event<Unit>>().asSharedFlow()

    /**
     * Cold: the view model is used only once this flow is collected, and each collection re-reads
     * the repository's numbers and rebuilds every row.
     */
    val numbersFlow = NumbersFlow(numberRepository.numbers(), this)
    /**
     * Emits true while activeIndex holds a value and false while it is null.
     */
    val hasAddressFlow = HasAddressFlow(activeIndex)

    init {
        getLazyDependency().track(CountryRegionEvent.ViewAvailableNumbers)

        numberRepository.numbersState()
            .onEach { state -> uiState.value = mapState(state) }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Nothing is returned here; results reach the screen through numbersState and numbers.
            numberRepository.loadNumbers(args.isoCountry, args.isoState, false)
        }
    }

    suspend fun fetchNumbers() {
        // Returns without deleting when the reserved-number flow ends empty or its first value is
        // null; otherwise only that first value is deleted.
        val activeNumber = numberRepository.reservedNumber().firstOrNull() ?: return
        numberUseCase.deleteItem(activeNumber)
    }

    /**
     * tariffGroup is passed unchanged, null included, into AddressVerificationArgs under the key
     * ARGS_ADDRESS. The reservation is recorded with item.id and the phone number returned by
     * saveItem, not the item's own.
     */
    suspend fun onAddressSelected(
        item: VerificationNumber,
        tariffGroup: Int?,
    ) {
        // Failure only sets SelectNumberUiState.Failure. The selected number is stored, and the event sent,
        // only on success and before navigating, so the address screen opens with it already set.
        numberUseCase.saveItem(item)
            .fold(
                onSuccess = { savedNumber ->
                    numberRepository.onNumberReserved(item.id, savedNumber.phoneNumber)
                    uiState.value = SelectNumberUiState.Pending
                    sendSelectEvent(item)
                    val action = R.id.action_selectNumberFragment_to_addressVerificationFragment
                    navigateWithDefaults(
                        actionId = action,
                        data = bundleOf(
                            "ARGS_ADDRESS" to AddressVerificationArgs(item.isoCountry, item.phoneNumber, tariffGroup)
                        )
                    )
                },
                onFailure = { uiState.value = SelectNumberUiState.Failure(it) }
            )
    }

    /**
     * Appends to the given list in place, after whatever header the caller added; an empty group
     * still gets one ExcludeItem row.
     */
    fun buildNumberItems(
        list: ArrayList<ListItem>,
        numbers: List<VerificationNumber>,
    ) {
        if (numbers.isEmpty()) {
            list.add(ListItem.ExcludeItem)
        } else {
            val items = numbers.map { number ->
                val phoneString = phoneFormatter.normalize(number.phoneNumber, true)
                val phoneText = textFrom(phoneString)
                // buildSet keeps insertion order, so support types come out as VOICE, SMS, MMS,
                // VOICE_MAIL minus the missing ones; a number with only SMS and voice mail gives
                // [SMS, VOICE_MAIL].
                val support = buildSet {
                    if (number.hasVoice) add(CountrySupportType.VOICE)
                    if (number.hasSms) add(CountrySupportType.SMS)
                    if (number.hasMms) add(CountrySupportType.MMS)
                    if (number.hasVoiceMail) add(CountrySupportType.VOICE_MAIL)
                }
                ListItem.NumberItemUi(
                    number.phoneNumber,
                    phoneText,
                    number.addressRequired,
                    support.toList(),
                    number.is2fa,
                )
            }
            list.addAll(items)
        }
    }

    private fun sendSelectEvent(item: VerificationNumber) {
        // Shared by both reserve paths; the purchase path in SelectedIdHandler tracks its own
        // event instead.
        val type = if (item.is2fa) "2FA" else "calls_sms"
        getLazyDependency().track(
            CountryRegionEvent.GetNumberSuccessAlt(
                item.isoCountry,
                item.phoneNumber,
                item.region,
                type,
                "",
            )
        )
    }

    /** The rows of the list. */
    val numbers: Flow<List<ListItem>> get() = numbersFlow

    /** Continue: the picked number is confirmed first. */
    fun onContinueClicked() {
        viewModelScope.launch { onContinue() }
    }

    /** The confirmed number: one that needs an address goes to the address first, any other is taken at once. */
    fun buySelectedNumber() {
        viewModelScope.launch {
            // Does nothing when nothing is picked or the picked phone number is no longer in the
            // repository's list. The address path gets args.tariffId whichever handler is in use.
            val number = selectedNumber() ?: return@launch
            if (number.addressRequired) onAddressSelected(number, args.tariffId) else selectionHandler.onSelect(number)
        }
    }

    /** Leaving the list lets go of the number held for the user. */
    fun onBackClicked() {
        viewModelScope.launch {
            // Both calls sit in one coroutine, so the reserved number is deleted before
            // navigateBack runs.
            fetchNumbers()
            navigateBack()
        }
    }

    /** The number is bought: back to the main screen. */
    fun onCongratsBoughtNumberClicked() {
        navigate(NavEvent.BackTo(R.id.mainFragment, false))
    }

    private suspend fun selectedNumber(): VerificationNumber? {
        val id = activeIndex.value ?: return null
        // first() takes the repository's first emitted list as it stands; a phone number listed
        // twice resolves to its first match.
        return numberRepository.numbers().first().firstOrNull { it.phoneNumber == id }
    }

    interface NumberSelectionHandler {
        suspend fun onSelect(number: VerificationNumber)
    }

    /**
     * Buys rather than reserves: uiState goes to Idle before the purchase and to Pending on
     * success. After that, a congrats alert shows the formatted number.
     */
    inner class SelectedIdHandler(val tariffId: Int) : NumberSelectionHandler {
        override suspend fun onSelect(number: VerificationNumber) {
            uiState.value = SelectNumberUiState.Idle
            purchaseUseCase.buyNumber(number, tariffId)
                .fold(
                    onSuccess = {
                        uiState.value = SelectNumberUiState.Pending
                        val type = if (number.is2fa) "2FA" else "calls_sms"
                        getLazyDependency().track(
                            CountryRegionEvent.BuyNumberSuccess(
                                if (number.provider == 1) COUNTRY_SERVICE_TYPE.TELNYX else COUNTRY_SERVICE_TYPE.TWILIO,
                                number.isoCountry,
                                number.phoneNumber,
                                number.region,
                                type,
                                "",
                            )
                        )
                        val phoneString = phoneFormatter.normalize(number.phoneNumber, true)
                        showAlert(CongratsBoughtNumberAlertMessageUi(phoneString))
                    },
                    onFailure = { uiState.value = SelectNumberUiState.Failure(it) }
                )
        }
    }

    /**
     * Same save-and-reserve steps as onAddressSelected, but on success it returns to the country
     * selection screen instead of opening address verification.
     */
    inner class SelectedNameHandler(val isoCountry: String) : NumberSelectionHandler {
        override suspend fun onSelect(number: VerificationNumber) {
            numberUseCase.saveItem(number)
                .fold(
                    onSuccess = { savedNumber ->
                        numberRepository.onNumberReserved(number.id, savedNumber.phoneNumber)
                        uiState.value = SelectNumberUiState.Pending
                        sendSelectEvent(number)
                        navigate(NavEvent.BackTo(R.id.selectCountryFragment, false))
                    },
                    onFailure = { uiState.value = SelectNumberUiState.Failure(it) }
                )
        }
    }

    class HasAddressFlow(private val addressId: SavedValue<String?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            addressId.collect(HasAddressCollector(collector))
        }

        private class HasAddressCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Maps each value on its own, with no de-duplication: "123" gives true, null gives
                // false, and two equal values in a row give two emissions.
                val addressExists = value != null
                collector.emit(addressExists)
            }
        }
    }

    class NumbersFlow(
        private val originalFlow: Flow<List<VerificationNumber>>,
        private val viewModel: SelectNumberViewModel,
    ) : Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            originalFlow.collect(NumbersCollector(collector, viewModel))
        }

        private class NumbersCollector(
            private val collector: FlowCollector<List<ListItem>>,
            private val viewModel: SelectNumberViewModel,
        ) : FlowCollector<List<VerificationNumber>> {
            override suspend fun emit(value: List<VerificationNumber>) {
                // An empty upstream list gives no rows at all, headers included. A single empty
                // group is different: it still gets its header and an ExcludeItem.
                val list: List<ListItem> = if (value.isEmpty()) emptyList() else {
                    val result = arrayListOf<ListItem>()
                    val verificationNumbers = arrayListOf<VerificationNumber>()
                    val basicNumbers = arrayListOf<VerificationNumber>()

                    // Splits by is2fa while keeping the input order within each group.
                    for (number in value) {
                        if (number.is2fa) {
                            verificationNumbers.add(number)
                        } else {
                            basicNumbers.add(number)
                        }
                    }

                    result.add(ListItem.HeaderItemUi(AlertText.TextRes(R.string.number_selection_title_verification)))
                    // Only the first three verification numbers are listed
                    val verificationNumbersSublist = verificationNumbers.take(3)
                    // For example, five verification numbers and no basic ones give six rows: the
                    // verification header, three numbers, the basic header and an ExcludeItem.
                    viewModel.buildNumberItems(result, verificationNumbersSublist)

                    result.add(ListItem.HeaderItemUi(AlertText.TextRes(R.string.number_selection_title_basic)))
                    viewModel.buildNumberItems(result, basicNumbers)

                    result
                }

                collector.emit(list)
            }
        }
    }
}
