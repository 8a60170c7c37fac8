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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressVerificationViewModel(
    val args: AddressVerificationArgs,
    val addressRepository: AddressRepository,
    val phoneNumberSource: PhoneNumberSource,
    val resourceProvider: ResourceProvider,
    val profileProvider: ProfileProvider,
    val updateNumberUseCase: DeviceRepository,
    val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Chosen once at construction. A tariff group in args makes going back buy a number for that
     * subgroup; without one, going back just opens country selection.
     */
    val strategy: BuyAddressStrategy =
        args.tariffGroup?.let { AfterPurchaseStrategy(it) } ?: DefaultStrategy()

    val answers = MutableStateFlow<Map<AddressFieldName, String?>>(emptyMap())
    val address = MutableStateFlow(args.address)
    val addressState = AddressStateFlow(AddressSourceFlow(address), this)
    val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()
    val errors = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = errors.asSharedFlow()
    val events: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()
    /**
     * Started eagerly, so the value is kept current before any UI collects it. It reads false
     * until the first computation.
     */
    val isFormFilled: StateFlow<Boolean> =
        AnswersFilledFlow(answers, this).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        profileProvider.profileUpdates()
            .onEach(ProfileUpdateAction(this, null))
            .launchIn(viewModelScope)
    }

    fun putAnswer(
        field: AddressFieldName, s: CharSequence?
    ) {
        val curAnswers = answers.value.toMutableMap()
        // Blank or empty input is stored as null, so a cleared field counts the same as one never
        // filled.
        val value = s?.toString()?.takeIf { !it.isNullOrBlank() }
        curAnswers[field] = value
        // Replaces the whole map with the edited copy, so every field in the previous map is kept.
        answers.update { curAnswers }
    }

    override fun goBack() {
        val showLoading = { isLoading.value = true }
        // Loading is switched on before the strategy runs. Only the purchase strategy's success
        // and failure callbacks switch it off.
        viewModelScope.launch {
            showLoading()
            strategy.getNewNumberIfNeed()
        }
    }

    inner class AfterPurchaseStrategy(val subGroup: Int) : BuyAddressStrategy {
        override suspend fun getNewNumberIfNeed() {
            // Returns without further action when no country list is available or no country code
            // equals args.phoneNumber.
            val countries = (phoneNumberSource.countries.first() ?: return)
            val selectedCountry = countries.find { it.code == args.phoneNumber } ?: return
            updateNumberUseCase.getNumber(
                country = selectedCountry, subGroupId = subGroup
            ).onSuccess {
                isLoading.value = false
                val country = selectedCountry
                // Analytics uses the matched country's operator, English name, code and tariff,
                // with both custom fields left empty.
                analyticsSender().track(
                    AnalyticsEvent.NumberBuySuccess(
                        operator = country.operator,
                        country = country.countryNameEn,
                        number = country.code,
                        money = country.tariff,
                        customSub1 = "",
                        customSub2 = "",
                    )
                )
                navigateToId(R.id.selectCountryFragment)
            }.onFailure {
                // Failures reach the UI through errorEvents. Success instead navigates to country
                // selection.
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

    interface BuyAddressStrategy {
        suspend fun getNewNumberIfNeed()
    }
}
