package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry

/** The countries the tariffs are given for, with their names in the user's language (TariffCountryLocalDataSource). */
interface TariffCountrySource {
    fun loadCountries(): List<TariffCountry>

    /** The same list under the name the tariff repository reads it by. */
    fun getCountries(): List<TariffCountry> = loadCountries()
}
