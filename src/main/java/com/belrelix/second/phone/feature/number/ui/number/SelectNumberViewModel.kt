/*
 * Drives the number selection screen. It loads numbers for the country and version in the
 * arguments, mirrors the interactor's load state into uiState, and exposes the number rows and
 * whether an index is active as derived flows. Whether the arguments carry a purchase index picks
 * one of two strategies at construction. Without one, a chosen number is reserved and saved; with
 * one, it is purchased against that plan. Both strategies report their outcome through uiState,
 * and on success they track an analytics event and send a completion event. The list-building flow
 * calls back into addNumberItems to render each section.
 */
package com.belrelix.second.phone.feature.number.ui.number

import unnamed.ActivePhoneNumberInteractor
import unnamed.AnalyticsEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import common.UiEvent
import extensions.savedStateProperty
import com.belrelix.second.phone.core.ui.model.toUiText
import unnamed.PhoneNumberFormatter
import unnamed.NumbersLoadState
import unnamed.SelectNumberInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.PhoneNumber
import unnamed.SelectNumberRepository
import unnamed.SelectNumberFragmentArgs
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationArgs

internal class SelectNumberViewModel(
    private val args: SelectNumberFragmentArgs,
    savedState: SavedStateHandle,
    private val selectNumberInteractor: SelectNumberInteractor,
    private val selectNumberRepository: SelectNumberRepository,
    private val activePhoneNumberInteractor: ActivePhoneNumberInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter
) : BaseViewModel() {

    /**
     * A non-null purchaseIndex selects the after-purchase strategy with that index as an Int.
     * Otherwise the before-purchase strategy is chosen, keyed by the argument's country.
     */
    private val strategy: SelectNumberStrategy = with(args) {
        if (purchaseIndex != null) {
            SelectNumberAfterPurchaseStrategy(purchaseIndex.toInt())
        } else {
            SelectNumberBeforePurchaseStrategy(isoCountry)
        }
    }

    /**
     * Kept in SavedStateHandle under ACTIVE_INDEX so it outlives process recreation. It starts as
     * null, which hasActiveNumber reports as false.
     */
    private val activeIndex = savedState.savedStateProperty<String?>(
        key = "ACTIVE_INDEX",
        defaultValue = null
    )

    val activeIndexFlow: StateFlow<String?> = activeIndex.asStateFlow()

    private val _uiState: MutableStateFlow<SelectNumberState> = MutableStateFlow(SelectNumberState.Loading)
    val uiState: StateFlow<SelectNumberState> = _uiState.asStateFlow()

    /**
     * Built once per view model, but each collector of numberItems triggers its own collection of
     * observeNumbers through NumberItemsFlow.
     */
    val numberItems: Flow<List<NumberItem>> = NumberItemsFlow(
        phoneNumbers = selectNumberInteractor.observeNumbers(),
        viewModel = this
    )

    val hasActiveNumber: Flow<Boolean> = HasActiveNumberFlow(
        upstream = activeIndex
    )

    init {
        service.track(AnalyticsEvent.NumberSelectAction)

        // Maps every load state to a screen state, and a successful load with an empty list
        // becomes Empty rather than Success. The collection lives until viewModelScope is
        // cancelled.
        selectNumberInteractor.observeState()
            .onEach { result ->
                _uiState.value = when (result) {
                    is NumbersLoadState.Loading -> SelectNumberState.Loading
                    is NumbersLoadState.Error -> SelectNumberState.Error(result.error)
                    is NumbersLoadState.Success -> when (result.numbers.isEmpty()) {
                        true -> SelectNumberState.Empty
                        false -> SelectNumberState.Success
                    }
                }
            }
            .launchIn(viewModelScope)

        // The result of loadNumbers isn't read here; the screen state follows observeState above
        // instead.
        viewModelScope.launch {
            selectNumberInteractor.loadNumbers(
                isoCountry = args.isoCountry,
                version = args.version
            )
        }
    }

    /**
     * Takes only the current value of the selected number and, if one is set, passes it to
     * releaseNumber.
     */
    private suspend fun loadActivePhoneNumber() {
        selectNumberInteractor.observeSelectedNumber().first()?.let {
            selectNumberRepository.releaseNumber(it)
        }
    }

    // Reserves a number that needs an address and opens the address verification screen.
    private suspend fun reserveNumberWithAddress(phoneNumber: PhoneNumber, purchaseIndex: Int?) {
        // On success, the number returned by the repository is saved as selected, while the
        // navigation arguments carry the original phoneNumber's number.
        selectNumberRepository.reserveNumber(phoneNumber)
            .onSuccess {
                selectNumberInteractor.saveSelectedNumber(
                    country = phoneNumber.isoCountry,
                    number = it.number
                )
                _uiState.value = SelectNumberState.Success
                // purchaseIndex may be null and is passed on unchanged to the address verification
                // screen under the ARGS_ADDRESS key.
                navigate(
                    R.id.action_selectNumberFragment_to_addressVerificationFragment,
                    bundleOf(
                        "ARGS_ADDRESS" to AddressVerificationArgs(
                            phoneNumber.isoCountry,
                            purchaseIndex,
                            phoneNumber.number
                        )
                    )
                )
            }
            .onFailure {
                _uiState.value = SelectNumberState.Error(it)
            }
    }

    /**
     * Each implementation handles the whole outcome itself by writing uiState and sending events,
     * and it returns nothing to the caller.
     */
    interface SelectNumberStrategy {
        suspend fun getNewNumber(phoneNumber: PhoneNumber)
    }

    inner class SelectNumberBeforePurchaseStrategy(
        val isoCountry: String
    ) : SelectNumberStrategy {
        override suspend fun getNewNumber(phoneNumber: PhoneNumber) {
            // No Loading state is set before reserving. The saved country comes from the
            // strategy's argument country, not from phoneNumber.
            selectNumberRepository.reserveNumber(phoneNumber)
                .onSuccess {
                    selectNumberInteractor.saveSelectedNumber(
                        country = isoCountry,
                        number = it.number
                    )
                    _uiState.value = SelectNumberState.Success
                    service.track(
                        AnalyticsEvent.AddNumberSuccess(
                            phoneNumber.isoCountry,
                            phoneNumber.number,
                            phoneNumber.countryName
                        )
                    )
                    // Complete is sent only on success, after the number is saved and the event is
                    // tracked.
                    sendEvent(UiEvent.Complete())
                }
                .onFailure {
                    _uiState.value = SelectNumberState.Error(it)
                }
        }
    }

    inner class SelectNumberAfterPurchaseStrategy(
        val purchaseIndex: Int
    ) : SelectNumberStrategy {
        override suspend fun getNewNumber(phoneNumber: PhoneNumber) {
            // Loading stays visible while the purchase runs and is then replaced by Success or
            // Error.
            _uiState.value = SelectNumberState.Loading
            // purchaseIndex is passed as planId, and unlike the before-purchase path, nothing is
            // saved as the selected number here.
            activePhoneNumberInteractor
                .purchaseNumber(
                    phoneNumber = phoneNumber,
                    planId = purchaseIndex
                )
                .onSuccess {
                    _uiState.value = SelectNumberState.Success
                    service.track(
                        AnalyticsEvent.AddNumberSuccess(
                            phoneNumber.isoCountry,
                            phoneNumber.number,
                            phoneNumber.countryName
                        )
                    )
                    sendEvent(UiEvent.Complete())
                }
                .onFailure {
                    _uiState.value = SelectNumberState.Error(it)
                }
        }
    }

    /**
     * Appends to the caller's list in place. An empty section gets a single Empty marker;
     * otherwise it gets one Number row per phone number, in the given order.
     */
    internal fun addNumberItems(
        numberItems: MutableList<NumberItem>,
        phoneNumbers: List<PhoneNumber>
    ) {
        if (phoneNumbers.isEmpty()) {
            numberItems.add(NumberItem.Empty)
        } else phoneNumbers
            .map { phoneNumber ->
                NumberItem.Number(
                    phoneNumber.number,
                    phoneNumberFormatter.format(phoneNumber.number).toUiText(),
                    phoneNumber.isHighlighted,
                    buildSet {
                        // Capabilities are added in a fixed order, and a number with none of these
                        // inbound flags gets an empty set.
                        if (phoneNumber.isVoiceInbound) {
                            add(NumberCapability.VOICE)
                        }
                        if (phoneNumber.isSmsInbound) {
                            add(NumberCapability.SMS)
                        }
                        if (phoneNumber.isMmsInbound) {
                            add(NumberCapability.MMS)
                        }
                        if (phoneNumber.isVoiceInbound) {
                            add(NumberCapability.VOICE_MAIL)
                        }
                    },
                    phoneNumber.isAddressRequired
                )
            }
            .forEach(numberItems::add)
    }
}
