/*
 * Holds the current country code as a state flow that starts at "US". setCountry replaces the
 * value, and collectors of countryFlow see each change.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CountryCodeHolder : CountrySourceFactory {
    private val countryCode: MutableStateFlow<String> = MutableStateFlow(targetCountry)
    override val countryFlow: StateFlow<String> = countryCode.asStateFlow()

    init {
        countryCode.update { targetCountry }
    }

    override fun setCountry(countryIso: String) {
        // Setting the same code again emits nothing new, because a state flow skips equal values.
        countryCode.update { countryIso }
    }

    companion object {
        private const val targetCountry = "US"
    }
}
