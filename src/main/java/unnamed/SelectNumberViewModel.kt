package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationArgs
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationFragment
import com.belrelix.second.phone.feature.number.ui.number.CongratsBoughtNumberAlertMessageUi
import com.belrelix.second.phone.feature.number.ui.number.SelectNumberArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectNumberViewModel(
    private val args: SelectNumberArgs,
    lazyDependency: SavedStateStore,
    private val numberRepository: NumbersRepository,
    private val numberUseCase: NumberUseCase,
    private val purchaseUseCase: AnalyticsTracker,
    private val phoneFormatter: ContactSource,
    private val resourceProvider: EventLogger,
) : BaseViewModel() {
    var isActive = false

    /**
     * A tariff id in the args means a pick buys the number at once. Without one, a pick saves the
     * number for args.isoCountry and returns to country selection.
     */
    val selectionHandler = args.tariffId?.let { tariffId ->
        SelectedIdHandler(tariffId)
    } ?: SelectedNameHandler(args.isoCountry)

    /**
     * This is stored under "ACTIVE_INDEX" and starts as null. activeIndexState drops nulls, while
     * hasAddressFlow reports them as false.
     */
    private val activeIndex = lazyDependency.savedValue<String?>(null, "ACTIVE_INDEX")
    val activeIndexState = activeIndex.filterNotNull()

    private val uiState: MutableStateFlow<Result4> = MutableStateFlow(Result4.Idle)
    val uiStateFlow = uiState.asStateFlow()
    val eventFlow = MutableSharedFlow<Event>().asSharedFlow()

    /**
     * Every collection of this flow collects the repository flow again and rebuilds the items
     * through buildNumberItems.
     */
    val numbersFlow = NumbersFlow(numberRepository.numbers(), this)
    val hasAddressFlow = HasAddressFlow(activeIndex)

    init {
        getLazyDependency().track(CountryRegionEvent.ViewAvailableNumbers)

        // State mapping lives in viewModelScope, so it stops when the view model is cleared.
        numberRepository.state()
            .onEach { state -> uiState.value = state.mapState() }
            .launchIn(viewModelScope)

        // Loading runs in its own coroutine so init does not suspend. Results arrive through
        // state() and numbers().
        viewModelScope.launch {
            numberRepository.loadNumbers(args.isoCountry, args.isoState)
        }
    }

    suspend fun fetchNumbers() {
        // When there is no active number, nothing is deleted.
        val activeNumber = numberRepository.activeNumber().firstOrNull() ?: return
        numberUseCase.deleteItem(activeNumber)
    }

    suspend fun onAddressSelected(
        item: VerificationNumber,
        tariffGroup: Int?,
    ) {
        // Failure only sets Result4.Failure. The selected number is stored, and the event sent,
        // only on success and before navigating, so the address screen opens with it already set.
        numberUseCase.saveItem(item)
            .fold(
                onSuccess = { savedNumber ->
                    numberRepository.setSelectedNumber(item.isoCountry, savedNumber.phoneNumber)
                    uiState.value = Result4.Pending
                    sendSelectEvent(item)
                    val action = R.id.action_selectNumberFragment_to_addressVerificationFragment
                    navigateTo(
                        actionId = action,
                        data = AddressVerificationFragment.bundle(
                            args = AddressVerificationArgs(item.isoCountry, item.phoneNumber, tariffGroup)
                        )
                    )
                },
                onFailure = { uiState.value = Result4.Failure(it) }
            )
    }

    fun buildNumberItems(
        list: ArrayList<ListItem>,
        numbers: List<VerificationNumber>,
    ) {
        // EmptyItem keeps a section visible under its header when that section has no numbers.
        if (numbers.isEmpty()) {
            list.add(ListItem.EmptyItem)
        } else {
            val items = numbers.map { number ->
                val phoneString = phoneFormatter.normalize(number.phoneNumber, true)
                val phoneText = phoneString.textFrom()
                val support = buildSet {
                    if (number.hasVoice) add(CountrySupportType.VOICE)
                    if (number.hasSms) add(CountrySupportType.SMS)
                    if (number.hasMms) add(CountrySupportType.MMS)
                    if (number.hasVoiceMail) add(CountrySupportType.VOICE_MAIL)
                }
                ListItem.NumberItem(
                    number.phoneNumber,
                    phoneText,
                    number.isFeatured,
                    support,
                    number.is2fa,
                )
            }
            list.addAll(items)
        }
    }

    private fun sendSelectEvent(item: VerificationNumber) {
        // This uses the same type labels as the purchase event in SelectedIdHandler, so both
        // events stay comparable.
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

    interface NumberSelectionHandler {
        suspend fun onSelect(number: VerificationNumber)
    }

    inner class SelectedIdHandler(val tariffId: Int) : NumberSelectionHandler {
        override suspend fun onSelect(number: VerificationNumber) {
            // Resetting to Idle clears any earlier Failure while the purchase runs.
            uiState.value = Result4.Idle
            purchaseUseCase.purchase(number, tariffId)
                .fold(
                    onSuccess = {
                        uiState.value = Result4.Pending
                        val type = if (number.is2fa) "2FA" else "calls_sms"
                        getLazyDependency().track(
                            CountryRegionEvent.BuyNumberSuccess(
                                number.details,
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
                    onFailure = { uiState.value = Result4.Failure(it) }
                )
        }
    }

    inner class SelectedNameHandler(val isoCountry: String) : NumberSelectionHandler {
        override suspend fun onSelect(number: VerificationNumber) {
            numberUseCase.saveItem(number)
                .fold(
                    onSuccess = { savedNumber ->
                        numberRepository.setSelectedNumber(isoCountry, savedNumber.phoneNumber)
                        uiState.value = Result4.Pending
                        sendSelectEvent(number)
                        popBackStackTo(R.id.selectCountryFragment)
                    },
                    onFailure = { uiState.value = Result4.Failure(it) }
                )
        }
    }

    class HasAddressFlow(private val addressId: SavedValue<String?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each collection wraps the downstream collector, so every saved value becomes one
            // Boolean emission.
            addressId.collect(HasAddressCollector(collector))
        }

        private class HasAddressCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Only null maps to false. Any non-null id maps to true, whatever its content.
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
                // An empty source list gives no headers at all. A non-empty list with no 2FA
                // numbers still shows the verification header, followed by EmptyItem.
                val list: List<ListItem> = if (value.isEmpty()) emptyList() else {
                    val result = arrayListOf<ListItem>()
                    val verificationNumbers = arrayListOf<VerificationNumber>()
                    val basicNumbers = arrayListOf<VerificationNumber>()

                    // Each group keeps the order of the source list.
                    for (number in value) {
                        if (number.is2fa) {
                            verificationNumbers.add(number)
                        } else {
                            basicNumbers.add(number)
                        }
                    }

                    result.add(ListItem.HeaderItem(AlertText.TextRes(R.string.number_selection_title_verification)))
                    // Only the first three verification numbers are listed
                    val verificationNumbersSublist = verificationNumbers.take(3)
                    // The cap applies only to verification numbers. Basic numbers are all listed.
                    viewModel.buildNumberItems(result, verificationNumbersSublist)

                    result.add(ListItem.HeaderItem(AlertText.TextRes(R.string.number_selection_title_basic)))
                    viewModel.buildNumberItems(result, basicNumbers)

                    result
                }

                collector.emit(list)
            }
        }
    }
}
