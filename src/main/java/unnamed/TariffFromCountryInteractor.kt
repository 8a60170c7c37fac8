package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.first

class TariffFromCountryInteractor(
    private val settings: SettingsSource,
    private val countryInfoSource: CountryInfoSource
) : ItemStore {

    /**
     * Countries that countryInfoSource cannot find are dropped, so the result may hold fewer
     * entries than the settings list.
     */
    override suspend fun getCountries(): Result<List<CountryInfo>> = settings.setEnabled(true)
        .map { countries ->
            countries.mapNotNull { country ->
                val info = countryInfoSource.find(CountryCode(country.code)) ?: return@mapNotNull null
                CountryInfo(
                    alpha2Code = info.countryCode, code = CountryCode(country.code), name = country.name
                )
            }
        }

    override suspend fun selectCountry(label: String) {
        // Nothing is saved when no preference is stored or its second part is null.
        val code = settings.getPreferences().first()?.second?.code ?: return
        // Locale.ROOT keeps the lowercased label the same whatever the device locale is.
        settings.saveCredentials(label.lowercase(Locale.ROOT), code)
    }

    /**
     * Returns an empty string when no preference is stored.
     */
    override suspend fun initialCountryCode() = settings.getPreferences().first()?.first?.code.orEmpty()
}
