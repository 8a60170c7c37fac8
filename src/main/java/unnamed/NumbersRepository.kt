package unnamed

import com.belrelix.second.phone.core.api.model.response.CountryStateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The numbers on offer for the number purchase: countries, the numbers of a country or area, and
 * the one the user picked (SelectNumberInteractorImpl).
 */
interface NumbersRepository {
    /** The state of the last numbers request. */
    val countriesFlow: StateFlow<ResultState>

    /** The numbers of the last successful request; empty otherwise. */
    val phoneNumbersFlow: Flow<List<VerificationNumber>>

    val selectedNumberFlow: StateFlow<VerificationNumber?>

    fun getNumbers(code: String, preferredOnly: String?, extended: Boolean)

    fun prepareSearchPhoneNumbers()

    fun getPhoneNumbers(code: String, preferredAreaCode: String?)

    fun selectCurrentNumber(code: String, phoneNumber: String)

    suspend fun loadPhoneNumbers(country: String): Result<Unit>

    suspend fun loadNumbers(): Result<Unit>

    /** The countries' load under the name the country list's first load (PrepareCountriesContinuation) calls it by. */
    suspend fun loadCountries(): Result<Unit> = loadNumbers()

    /** Drops the picked number, so that a new selection starts empty. */
    fun clearSelection()

    /** The state of the last numbers request, as the new number selection reads it. */
    fun numbersState(): StateFlow<ResultState> = countriesFlow

    fun numbers(): Flow<List<VerificationNumber>> = phoneNumbersFlow

    /** The number the user holds while the purchase runs. */
    fun reservedNumber(): Flow<VerificationNumber?> = selectedNumberFlow

    /** Asks for the numbers of a country (and state); the answer arrives through [numbersState]. */
    suspend fun loadNumbers(isoCountry: String, isoState: String?, is2fa: Boolean) =
        getNumbers(isoCountry, isoState, is2fa)

    /** The states of the country of the last [prepareAreas]. */
    fun areas(): Flow<List<CountryStateResponse>>

    /** Loads the states of [country]. */
    suspend fun prepareAreas(country: String): Result<Unit> = loadPhoneNumbers(country)

    /** The countries numbers can be bought in, once [loadNumbers] has loaded them. */
    fun countries(): Flow<List<CountryItem>>

    /** Remembers the number held for the user: [id] is the offered number's, [number] the held one. */
    fun onNumberReserved(id: Long, number: String)
}
