package unnamed

import com.belrelix.second.phone.core.api.model.response.CountryResponse
import com.belrelix.second.phone.core.api.model.response.CountryStateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The numbers on offer during one number purchase, kept for the screens of the purchase: the
 * countries, the states of the chosen country, the numbers of the last request and the number the
 * user picked. The calls go through [SelectNumberRepository].
 */
internal class NumbersRepositoryImpl(
    private val repository: SelectNumberRepository,
) : NumbersRepository {

    /** One failed request does not cancel the others. */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val countries = MutableStateFlow<List<CountryResponse>>(emptyList())

    /** The states of the country of the last [loadPhoneNumbers]. */
    private val states = MutableStateFlow<List<CountryStateResponse>>(emptyList())

    private val numbersRequest = MutableStateFlow<ResultState>(ResultState.Empty)

    private val selectedNumber = MutableStateFlow<VerificationNumber?>(null)

    private var numbersJob: Job? = null

    override val countriesFlow: StateFlow<ResultState> = numbersRequest.asStateFlow()

    override val phoneNumbersFlow: Flow<List<VerificationNumber>> =
        numbersRequest.map { (it as? ResultState.Success)?.numbers.orEmpty() }

    override val selectedNumberFlow: StateFlow<VerificationNumber?> = selectedNumber.asStateFlow()

    /** "XX" (any country) needs no known country; any other code must be among the loaded countries. */
    override fun getNumbers(code: String, preferredOnly: String?, extended: Boolean) {
        // The answer of an earlier request is dropped at once, so no screen acts on it.
        numbersJob?.cancel()
        numbersRequest.value = ResultState.Empty
        numbersJob = scope.launch {
            if (code != ANY_COUNTRY && countries.value.none { it.iso == code }) {
                numbersRequest.value = ResultState.Failure(IllegalStateException("No country has found"))
                return@launch
            }
            search(code, preferredOnly, extended)
        }
    }

    override fun prepareSearchPhoneNumbers() {
        numbersRequest.value = ResultState.Empty
    }

    override fun getPhoneNumbers(code: String, preferredAreaCode: String?) {
        numbersRequest.value = ResultState.Empty
        scope.launch { search(code, preferredAreaCode, false) }
    }

    private suspend fun search(code: String, area: String?, is2fa: Boolean) {
        val result = repository.getNumbers(code, area, is2fa)
        currentCoroutineContext().ensureActive()
        result
            .onSuccess { numbersRequest.value = ResultState.Success(it) }
            .onFailure { numbersRequest.value = ResultState.Failure(it) }
    }

    override fun selectCurrentNumber(code: String, phoneNumber: String) {
        selectedNumber.value = offered().find { it.isoCountry == code && it.phoneNumber == phoneNumber }
    }

    override fun areas(): Flow<List<CountryStateResponse>> = states

    override fun countries(): Flow<List<CountryItem>> = countries.map { list -> list.map { it.toCountryItem() } }

    override fun onNumberReserved(id: Long, number: String) {
        selectedNumber.value = offered().find { it.id == id }?.copy(phoneNumber = number)
    }

    private fun offered(): List<VerificationNumber> =
        (numbersRequest.value as? ResultState.Success)?.numbers.orEmpty()

    /** Cleared first, so no state of an earlier country shows while this one loads. */
    override suspend fun loadPhoneNumbers(country: String): Result<Unit> {
        states.value = emptyList()
        return repository.getStates(country).onSuccess { states.value = it }.map { }
    }

    override suspend fun loadNumbers(): Result<Unit> {
        countries.value = emptyList()
        return repository.getCountries().onSuccess { countries.value = it }.map { }
    }

    override fun clearSelection() {
        selectedNumber.value = null
    }

    private companion object {
        const val ANY_COUNTRY = "XX"
    }
}
