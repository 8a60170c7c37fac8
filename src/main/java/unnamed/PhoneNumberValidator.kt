package unnamed

/**
 * Reads what the user types as a phone number (PhoneNumberParser): its country calling code, its
 * country and the national digits, and a country's calling code and name.
 */
interface PhoneNumberValidator {
    fun findNumberInfo(region: CountryCode): PhoneNumberCountryInfo?

    suspend fun parseNumber(rawNumber: String, withDefaultCountry: Boolean): PhoneNumberInput?

    /** The same reads under the names the screens call them by. */
    suspend fun parse(rawNumber: String, withDefaultCountry: Boolean = true): PhoneNumberInput? =
        parseNumber(rawNumber, withDefaultCountry)

    fun findCountry(region: CountryCode): PhoneNumberCountryInfo? = findNumberInfo(region)

    fun provideMeta(region: CountryCode): PhoneNumberCountryInfo? = findNumberInfo(region)
}

/** The calling code and name of each country (PhoneNumberMetadataSourceImpl, libphonenumber's metadata). */
interface PhoneNumberMetadataSource {
    fun findNumberInfo(region: CountryCode): PhoneNumberCountryInfo?

    fun findByCountryCode(countryCode: Int): PhoneNumberCountryInfo?

    /** Every country with a calling code, by name. */
    suspend fun fetchItems(): Result<List<PhoneNumberCountryInfo>>
}

/** The country a number without a calling code is read in: the device's (MetadataDispatcherImpl). */
interface MetadataDispatcher {
    suspend fun loadMetadata(): PhoneNumberCountryInfo
}

/** The digits of a number with its calling code in front. */
object MathUtils {
    /** A number typed with "+" keeps its own calling code; any other gets [code] put in front, e.g. (1, "555") -> "+1555". */
    fun joinDigits(code: Int, digits: String): String =
        if (digits.startsWith("+")) digits else "+$code$digits"
}
