/*
 * Finds the device's country code. It reads the network country from the telephony service and
 * upper-cases it, unless the phone is CDMA or the lookup throws. Otherwise it falls back to the
 * default locale's country. Each step is logged under the "CountryProvider" tag.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import timber.log.Timber
import java.util.Locale

class TelephonyCountryProvider(context: Application) : CountryProvider {

    private val context: Context = context

    override fun getCountry(): String {
        val countryIso = try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            Timber.tag("CountryProvider").d("Country from network: ${manager.networkCountryIso}")
            // The network country is unreliable on CDMA phones
            if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                // Locale.ROOT avoids language-specific case rules, such as the Turkish dotted i.
                manager.networkCountryIso?.uppercase(Locale.ROOT)
            } else null
        } catch (e: Exception) {
            Timber.tag("CountryProvider").d("Failed to get country from network")
            null
        }
        // A null or blank result falls back to the default locale's country, which itself may be
        // empty.
        val targetedCountry = if (countryIso.isNullOrBlank()) Locale.getDefault().country else countryIso
        Timber.tag("CountryProvider").d("Result country iso: $targetedCountry")
        return targetedCountry
    }
}
