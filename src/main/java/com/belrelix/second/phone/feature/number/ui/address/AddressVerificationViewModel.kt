/*
 * Backs an address verification form: it keeps the entered address fields, works out whether the
 * form is complete, and tracks a country that starts from the screen arguments and changes when
 * the country picker reports a successful choice. The country flow feeds a formatted title. On
 * back press, one of two strategies runs, chosen once from the arguments. One strategy only
 * navigates back. The other activates the selected number, tracks an event and then navigates
 * back. Activation errors go out through eventsFlow, and the loading flag is cleared.
 */
package com.belrelix.second.phone.feature.number.ui.address

import unnamed.ActivePhoneNumberInteractor
import unnamed.AddressField
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationArgs
import unnamed.AnalyticsEvent.TrackEvent
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.NavigateToCountriesFactory
import unnamed.SearchCountryResult
import unnamed.SelectCountryResultRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SelectNumberInteractor
import unnamed.PhoneNumberCountryRepository
import unnamed.SelectNumberRepository
import unnamed.CountryCode
import uimodel.NavCommand.Back
import unnamed.TextModel
import uitext.textModelOf

internal class AddressVerificationViewModel(
    private val args: AddressVerificationArgs,
    private val selectNumberRepository: SelectNumberRepository,
    private val selectNumberInteractor: SelectNumberInteractor,
    private val phoneNumberCountryRepository: PhoneNumberCountryRepository,
    private val selectCountryResultRepository: SelectCountryResultRepository,
    private val activePhoneNumberInteractor: ActivePhoneNumberInteractor,
    private val navigateToCountriesFactory: NavigateToCountriesFactory,
) : BaseViewModel() {

    /**
     * Chosen once at construction. A non-null newNumberId means back press activates the number
     * before leaving.
     */
    private val strategy: AddressVerificationStrategy =
        args.newNumberId?.let { newNumberId ->
            AfterPurchaseStrategy(newNumberId)
        } ?: DefaultStrategy()

    /**
     * A field missing from the map and a field stored as null both count as empty for formValid.
     */
    private val fieldValues = MutableStateFlow<Map<AddressField, String?>>(emptyMap())

    private val countryCode = MutableStateFlow(args.countryCode)

    /**
     * Falls back to TextModel.Empty when the repository has no country for the code or the country
     * has no title.
     */
    val countryTitle = countryCode.map { code ->
        phoneNumberCountryRepository.countryFor(CountryCode(code))?.title?.let { title ->
            textModelOf(R.string.number_selection_address_verification_country_template, title)
        } ?: TextModel.Empty
    }

    private val loadingState = MutableStateFlow(false)

    val loading = loadingState.asStateFlow()

    // region Events
    private val events = MutableSharedFlow<Throwable>()

    /**
     * events has no replay or buffer, so an error emitted while nothing collects eventsFlow is
     * dropped.
     */
    val eventsFlow = events.asSharedFlow()
    // endregion

    val formValid = fieldValues
        .map { map ->
            map[AddressField.FIRST_NAME] != null &&
                    map[AddressField.LAST_NAME] != null &&
                    map[AddressField.ADDRESS] != null &&
                    map[AddressField.POSTAL_CODE] != null &&
                    map[AddressField.CITY] != null &&
                    map[AddressField.REGION] != null
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    init {
        // Collected for the life of viewModelScope, so a country picked on another screen updates
        // countryCode and countryTitle here.
        selectCountryResultRepository.results()
            .onEach {
                onCountryResult(it)
            }
            .launchIn(viewModelScope)
    }

    override fun onBackPressed() {
        val closeScreen: () -> Unit = { navigateBack() }
        viewModelScope.launch {
            // If execute throws, the screen still closes through navigateBack.
            runCatching { strategy.execute() }
                .onFailure { closeScreen() }
        }
    }

    fun updateField(type: AddressField, value: CharSequence?) {
        // Blank input is stored as null. For example, updateField(CITY, "  ") leaves CITY empty
        // and keeps formValid false. A fresh map is built rather than changing the current one.
        val newValues = buildMap {
            putAll(fieldValues.value)
            put(
                key = type,
                value = if (value.isNullOrBlank()) null else value.toString(),
            )
        }

        fieldValues.update { newValues }
    }

    private fun onCountryResult(result: SearchCountryResult) {
        // Any result other than Success leaves the current country unchanged.
        when (result) {
            is SearchCountryResult.Success -> {
                countryCode.value = result.countryCode
            }
            else -> Unit
        }
    }

    // Strategies
    private interface AddressVerificationStrategy {

        suspend fun execute()
    }

    private inner class DefaultStrategy : AddressVerificationStrategy {

        override suspend fun execute() {
            navigate(Back())
        }
    }

    private inner class AfterPurchaseStrategy(
        private val numberId: Int,
    ) : AddressVerificationStrategy {

        override suspend fun execute() {
            // Only the first emission of numbers() is used. A null list, or no number matching
            // args.phoneNumberId, ends the call without navigating or emitting.
            val selectedNumbers = selectNumberInteractor.numbers().first() ?: return
            val selectedNumber = selectedNumbers.firstOrNull { args.phoneNumberId == it.id } ?: return
            val result = activePhoneNumberInteractor.activate(
                phoneNumber = selectedNumber,
                newNumberId = numberId,
            )
            // On success, the tracked event carries the selected number's country, id and number,
            // and then the screen goes back.
            if (result.isSuccess) {
                loadingState.value = false

                service.track(
                    event = TrackEvent(
                        country = selectedNumber.country,
                        numberId = selectedNumber.id,
                        number = selectedNumber.number,
                    )
                )
                navigate(Back())
            } else {
                // Loading is cleared and the error emitted only when the failed result carries an
                // exception.
                result.exceptionOrNull()?.let {
                    loadingState.value = false
                    events.emit(it)
                }
            }
        }
    }
}
