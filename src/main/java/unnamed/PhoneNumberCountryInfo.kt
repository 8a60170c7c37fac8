package unnamed

data class PhoneNumberCountryInfo(
    val countryCode: Int,
    val region: CountryCode,
    val countryName: String,
)
