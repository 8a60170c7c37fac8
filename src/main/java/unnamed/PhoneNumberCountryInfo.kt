package unnamed

data class PhoneNumberCountryInfo(
    val countryCode: Int,
    val region: CountryCode,
    val countryName: String,
) {
    companion object {
        /** For Java callers, which can't build the CountryCode value class. */
        @JvmStatic
        fun of(countryCode: Int, region: String, countryName: String) = PhoneNumberCountryInfo(countryCode, CountryCode(region), countryName)
    }
}
