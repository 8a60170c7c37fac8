package unnamed

/** The country the device is in, as an ISO code (TelephonyCountryProvider: the network's, else the locale's). */
interface CountryProvider {
    fun getCountry(): String
}
