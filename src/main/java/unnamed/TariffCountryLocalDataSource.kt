/*
 * Loads the country list from a bundled JSON asset and swaps each English name for the country's
 * name in the device's default language. The name comes from a lazily built map of available
 * locales keyed by country code, and the JSON name is kept when no locale matches. A missing asset
 * or bad JSON yields an empty list rather than an exception.
 */
package unnamed

import android.content.Context
import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import java.util.Locale

private const val COUNTRIES_FILE_NAME = "tariff/tariff_countries_en.json"

class TariffCountryLocalDataSource(
    private val context: Context,
    private val json: Json
) : TariffCountrySource {

    /**
     * The map is built once per instance, on first use. When several locales share a country code,
     * associateBy keeps the last one.
     */
    private val countryNames: Lazy<Map<String, Locale>> = lazy<Map<String, Locale>> {
        Locale.getAvailableLocales().associateBy { it.country }
    }

    override fun loadCountries(): List<TariffCountry> {
        // An unreadable asset is logged, and the method then returns an empty list.
        val jsonString = try {
            context.assets.open(COUNTRIES_FILE_NAME).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Timber.e(e)
            null
        } ?: return emptyList()

        // A decoding failure also gives an empty list, but without logging.
        val countries = runCatching {
            json.decodeFromString(ListSerializer(TariffCountry.serializer()), jsonString)
                ?: throw NullPointerException("json is null")
        }.getOrDefault(emptyList())

        return countries.map { country ->
            val countryName = countryNames.value[country.code.uppercase()]?.getDisplayCountry(Locale.getDefault()) ?: country.name

            TariffCountry(code = country.code, name = countryName)
        }
    }
}
