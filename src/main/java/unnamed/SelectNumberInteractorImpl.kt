/*
 * Keeps the loaded countries, number entries, the latest number search result and the selected
 * number in state flows. Most operations launch repository calls on a background scope and publish
 * their results only through those flows. getNumbers, getPhoneNumbers and selectCurrentNumber look
 * countries up in the list that loadNumbers fills, so loadNumbers has to finish first.
 * phoneNumbersFlow is derived from the search result state, and selectCurrentNumber picks from its
 * current value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelectNumberInteractorImpl(
    private val repository: SuspendDataSource,
    private val preferences: ContactsTabHost,
    private val remoteSource: Repository,
    private val resourceProvider: TransferListener,
) : NumbersRepository {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val countriesState = MutableStateFlow<List<CountryInfo>>(emptyList())
    private val _countriesFlow = countriesState.asStateFlow()

    private val numbersState = MutableStateFlow<List<NumberEntry>>(emptyList())
    private val _numbersFlow = numbersState.asStateFlow()

    /**
     * Shared by getNumbers, getPhoneNumbers and prepareSearchPhoneNumbers, so whichever of them
     * writes last decides the value.
     */
    private val countryState = MutableStateFlow<ResultState>(ResultState.Empty)
    private val countryFlow = countryState.asStateFlow()

    private val _phoneNumbersFlow: PhoneNumbersFlow = PhoneNumbersFlow(countryFlow)

    private val selectedNumberState = MutableStateFlow<VerificationNumber?>(null)
    private val _selectedNumberFlow = selectedNumberState.asStateFlow()

    /**
     * Set by selectCurrentNumber and reset by clearSelection.
     */
    private val currentNumberState = MutableStateFlow<CountryInfo?>(null)

    override val countries: StateFlow<List<CountryInfo>>
        get() = _countriesFlow

    override val numbersFlow: StateFlow<List<NumberEntry>>
        get() = _numbersFlow

    override val countriesFlow: StateFlow<ResultState>
        get() = countryFlow

    override val phoneNumbersFlow: Flow<List<VerificationNumber>>
        get() = _phoneNumbersFlow

    override val selectedNumberFlow: StateFlow<VerificationNumber?>
        get() = _selectedNumberFlow

    override fun getNumbers(
        code: String,
        preferredOnly: String?,
        extended: Boolean
    ) {
        // Fire-and-forget: callers see the outcome only through countriesFlow, never as a return
        // value.
        scope.launch {

            val country = countriesState.value.find {
                it.isoCountry == code
            }

            // "XX" may be requested without a matching country
            if (country == null && code != "XX") {
                // For example, "XX" with no loaded match still reaches signIn, while any other
                // unmatched code stops here with a Failure.
                countryState.value = ResultState.Failure(IllegalStateException("No country has found"))
                return@launch
            }

            // Only the code is passed on; the matched country is used solely as the guard above.
            repository.signIn(code, preferredOnly, extended)
                .onSuccess { numbers ->
                    countryState.value = ResultState.Success(numbers)
                }
                .onFailure { throwable ->
                    countryState.value = ResultState.Failure(throwable)
                }
        }
    }

    override fun prepareSearchPhoneNumbers() {
        scope.launch {
            // Resetting to Empty makes phoneNumbersFlow emit an empty list.
            countryState.value = ResultState.Empty
        }
    }

    override fun getPhoneNumbers(
        code: String,
        preferredAreaCode: String?
    ) {
        scope.launch {
            val country = countriesState.value.find {
                it.isoCountry == code
            }

            // Unlike getNumbers, there is no exception for "XX"; every unmatched code fails here.
            if (country == null) {
                countryState.value = ResultState.Failure(IllegalStateException("No country has found"))
                return@launch
            }

            repository.updateProfile(country, preferredAreaCode)
                .onSuccess { numbers ->
                    countryState.value = ResultState.Success(numbers)
                }
                .onFailure { throwable ->
                    countryState.value = ResultState.Failure(throwable)
                }
        }
    }

    override suspend fun getPhoneNumber(
        number: VerificationNumber,
        index: Int
    ): Result<ProfileInfo> = withContext(Dispatchers.IO) {
        // onSuccess returns the same Result, so the caller gets the profile unchanged. The
        // transaction id is stored in both places before returning, and a failure skips both
        // writes.
        repository.getNumber(number, index).onSuccess { phoneNumber ->
            preferences.savePhone(phoneNumber.transactionId)
            remoteSource.setTransactionId(phoneNumber.transactionId)
        }
    }

    override fun selectCurrentNumber(code: String, phoneNumber: String) {
        scope.launch {
            val country = countriesState.value.find {
                it.isoCountry == code
            }

            currentNumberState.value = country

            // The derived flow emits the state flow's current value at once, so this reads a
            // Success list or an empty list and does not wait. A missing match or a non-Success
            // state sets the selection to null.
            val selectedNumber =
                _phoneNumbersFlow.firstOrNull()?.find {
                    it.number == phoneNumber
                }

            selectedNumberState.value = selectedNumber
        }
    }

    override suspend fun loadPhoneNumbers(country: String): Result<Unit> {
        // Cleared before fetching, so observers see an empty list while loading, and it stays
        // empty if the fetch fails.
        numbersState.value = listOf()
        return repository.fetchByPhone(country).onSuccess { numbers ->

            val entries = numbers.flatMap { info ->
                info.areas.map {
                    NumberEntry(info.isoCountry, info.code, info.name, it)
                }
            }

            numbersState.value = entries
        }.map { }
    }

    override suspend fun loadNumbers(): Result<Unit> {
        // Emptied first for the same reason as numbersState, so lookups made during loading find
        // no country.
        countriesState.value = emptyList()
        return repository.refreshToken().onSuccess { result ->
            countriesState.value = result
        }.map { }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the launched operations.
     */
    override fun clearSelection() {
        selectedNumberState.value = null
        currentNumberState.value = null
    }

    /**
     * Cold wrapper: each collect subscribes to the source anew, and it never completes because a
     * state flow never does.
     */
    private class PhoneNumbersFlow(
        private val source: StateFlow<ResultState>
    ) : Flow<List<VerificationNumber>> {

        override suspend fun collect(collector: FlowCollector<List<VerificationNumber>>) {
            source.collect(PhoneNumbersFlowCollector(collector))
        }

        private class PhoneNumbersFlowCollector(
            private val collector: FlowCollector<List<VerificationNumber>>
        ) : FlowCollector<ResultState> {

            override suspend fun emit(value: ResultState) {
                // Empty and Failure both map to an empty list, so consumers of this flow cannot
                // tell them apart.
                val item = (value as? ResultState.Success)?.numbers.orEmpty()
                collector.emit(item)
            }
        }
    }

    companion object {

        /**
         * Calls selectItem and, only on success, sets the active item to the number string. It
         * returns selectItem's own result.
         */
        private suspend fun SelectNumberInteractorImpl.selectNumber(number: VerificationNumber): Result<Unit> =
            remoteSource.selectItem().onSuccess {
                remoteSource.setActiveItem(number.number)
            }
    }
}
