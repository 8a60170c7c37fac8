package unnamed

import com.belrelix.second.phone.feature.country.ui.CountriesArgs
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * The country list of the tariffs screen's pickers: the countries with tariffs, starting at the
 * route's country on the picker's [side] (the from side unless told), and the pick, which becomes
 * the route's country on that side.
 */
class TariffFromCountryInteractor(
    private val settings: TariffsInteractor,
    private val countryInfoSource: PhoneNumberMetadataSource,
    private val side: CountriesArgs = CountriesArgs.TariffFrom,
) : CountriesRepository {

    /**
     * Countries that countryInfoSource cannot find are dropped, so the result may hold fewer
     * entries than the settings list.
     */
    override suspend fun getCountries(): Result<List<Country>> = settings.refresh()
        .map { countries ->
            countries.mapNotNull { country ->
                val info = countryInfoSource.findNumberInfo(CountryCode(country.code)) ?: return@mapNotNull null
                Country(
                    countryCode = info.countryCode, region = CountryCode(country.code), countryName = country.name
                )
            }
        }

    suspend fun selectCountry(label: String) {
        // Nothing is saved when no route is chosen yet.
        val (from, to) = settings.selections().first() ?: return
        // Locale.ROOT keeps the lowercased label the same whatever the device locale is.
        if (side is CountriesArgs.TariffTo) {
            settings.select(from.code, label.lowercase(Locale.ROOT))
        } else {
            settings.select(label.lowercase(Locale.ROOT), to.code)
        }
    }

    /**
     * Returns an empty string when no preference is stored.
     */
    suspend fun initialCountryCode() = settings.selections().first()
        ?.let { (from, to) -> if (side is CountriesArgs.TariffTo) to else from }?.code.orEmpty()

    override suspend fun getActiveTariff(): String? = initialCountryCode().ifEmpty { null }
}
