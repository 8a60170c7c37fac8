package unnamed

import android.content.Context
import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import java.io.IOException
import java.util.Locale

private const val COUNTRIES_FILE_NAME = "tariff/tariff_countries_en.json"

class TariffCountryLocalDataSource(
    private val context: Context,
    private val json: JsonCodec
) : TariffCountrySource {

    /**
     * Built once on first use; if two locales share a country code, the last one wins.
     */
    private val countryNames: Lazy<Map<String, Locale>> = LazyFactory2.createSafe<Map<String, Locale>> {
        LanguageTags.LANGUAGES.associateBy { it.country }
    }

    override fun loadCountries(): List<TariffCountry> {
        // An unreadable asset is logged and yields an empty list.
        val jsonString = try {
            context.assets.open(COUNTRIES_FILE_NAME).bufferedReader().use(TextReaders::readAll)
        } catch (e: IOException) {
            Logger.tree.error(e)
            null
        } ?: return emptyList()

        // Malformed JSON or a null decode also yields an empty list.
        val countries = runCatching {
            json.decode(ListDeserializer(TariffCountry.serializer()), jsonString)
                ?: throw NullPointerException("json is null")
        }.getOrDefault(emptyList())

        return countries.map { country ->
            val countryName = countryNames.value[country.code]?.getDisplayCountry(Locale.getDefault()) ?: country.name

            TariffCountry(code = country.code, name = countryName)
        }
    }
}
