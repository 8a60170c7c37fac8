package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The country the number being verified is entered for (CountryCodeHolder): the SIM's, or the one the user picked. */
interface CountrySourceFactory {
    val countryFlow: StateFlow<String>

    fun setCountry(countryIso: String)

    /** The country under the names the verification screens read it by. */
    fun countries(): Flow<String> = countryFlow

    fun create(): Flow<String> = countryFlow
}
