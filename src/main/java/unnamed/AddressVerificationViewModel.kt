/*
 * Gathers address answers field by field into a map, checks that every AddressField is filled, and
 * sends them as a NumberAddress for the number in args. When the send succeeds, goBack shows
 * loading and runs the strategy picked at construction. With a tariff group, that strategy buys
 * the matching number and opens country selection. Without one, it only opens country selection.
 * Failures from the send or the purchase clear loading and go to errors, which setupData shows
 * while it collects. onBack releases the reserved number before navigating back.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressVerificationViewModel(
    val args: AddressVerificationArgs,
    val addressRepository: AddressRepository,
    val phoneNumberSource: NumbersRepository,
    val resourceProvider: ResourceProvider,
    val updateNumberUseCase: SelectNumberRepository,
) : BaseViewModel() {

    /**
     * Picked once at construction: a non-null args.tariffGroup becomes AfterPurchaseStrategy's
     * subGroup, and null gives DefaultStrategy.
     */
    val strategy: BuyAddressStrategy =
        args.tariffGroup?.let { AfterPurchaseStrategy(it) } ?: DefaultStrategy()

    val answers = MutableStateFlow<Map<AddressFieldName, String?>>(emptyMap())
    val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()
    /**
     * The flow has no replay, so a failure emitted while setupData isn't collecting is dropped.
     */
    val errors = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = errors.asSharedFlow()
    val events: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()
    /**
     * This is true only when every AddressField has a non-null answer; blank input is stored as
     * null, so a blank field counts as missing.
     */
    val isFormFilled: StateFlow<Boolean> =
        answers.map { map -> AddressField.entries.all { map[it] != null } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Shows each failure of the screen's requests while the view collects. */
    suspend fun setupData() {
        errorEvents.collect { showError(it) }
    }

    /** Sends the address; once the number's address is verified the purchase goes on. */
    fun onEnterNumber() {
        val fields = answers.value
        // If any of the six fields is still null, the method returns before launching, so nothing
        // is sent and loading stays off.
        val address = NumberAddress(
            firstName = fields[AddressField.FIRST_NAME] ?: return,
            lastName = fields[AddressField.LAST_NAME] ?: return,
            street = fields[AddressField.ADDRESS] ?: return,
            city = fields[AddressField.CITY] ?: return,
            region = fields[AddressField.REGION] ?: return,
            postalCode = fields[AddressField.POSTAL_CODE] ?: return,
            countryIso = args.isoCountry,
            phoneNumber = args.phoneNumber,
        )
        viewModelScope.launch {
            // Loading is cleared here only on failure; on success it stays on through goBack and
            // the strategy.
            isLoading.value = true
            addressRepository.sendRequest(address)
                .onSuccess { goBack() }
                .onFailure {
                    isLoading.value = false
                    errors.emit(it)
                }
        }
    }

    fun clearAddress() {
        answers.value = emptyMap()
    }

    /** Back: the held number is let go, and the list of numbers shows again. */
    fun onBack() {
        viewModelScope.launch {
            // With no reserved number, nothing is released, but navigation still happens.
            phoneNumberSource.reservedNumber().first()?.let { updateNumberUseCase.releasePhoneNumber(it) }
            navigateBack()
        }
    }

    fun putAnswer(
        field: AddressFieldName, s: CharSequence?
    ) {
        val curAnswers = answers.value.toMutableMap()
        // Null or blank text, e.g. "  ", is stored as null under the key, which keeps isFormFilled
        // false.
        val value = s?.toString()?.takeIf { !it.isNullOrBlank() }
        curAnswers[field] = value
        answers.update { curAnswers }
    }

    override fun goBack() {
        val showLoading = { isLoading.value = true }
        viewModelScope.launch {
            showLoading()
            strategy.getNewNumberIfNeed()
        }
    }

    inner class AfterPurchaseStrategy(val subGroup: Int) : BuyAddressStrategy {
        override suspend fun getNewNumberIfNeed() {
            val numbers = phoneNumberSource.numbers().first()
            // If no listed number equals args.phoneNumber, the method returns without buying or
            // navigating.
            val selectedCountry = numbers.find { it.phoneNumber == args.phoneNumber } ?: return
            updateNumberUseCase.buyNumber(
                selectedCountry, subGroup
            ).onSuccess {
                isLoading.value = false
                val country = selectedCountry
                // Analytics names the bought number's service, country, number and region.
                analyticsTracker().track(country.toBuyNumberSuccess(country.is2fa, null))
                navigateToId(R.id.selectCountryFragment)
            }.onFailure {
                isLoading.value = false
                errors.emit(it)
            }
        }
    }

    inner class DefaultStrategy : BuyAddressStrategy {
        override suspend fun getNewNumberIfNeed() {
            navigateToId(R.id.selectCountryFragment)
        }
    }

    /**
     * This is the step goBack runs after the address is accepted.
     */
    interface BuyAddressStrategy {
        suspend fun getNewNumberIfNeed()
    }
}
