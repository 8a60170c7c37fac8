/*
 * Splits raw phone input into country code, region and remaining number. The default region and
 * code come from the dispatcher's metadata, and country lookups by numeric prefix come from the
 * metadata source.
 */
package unnamed

class PhoneNumberParser(
    val metadataSource: PhoneNumberMetadataSource,
    val dispatcher: MetadataDispatcher
) : PhoneNumberValidator {

    override fun findNumberInfo(region: CountryCode): PhoneNumberCountryInfo? {
        return metadataSource.findNumberInfo(region)
    }

    override suspend fun parseNumber(rawNumber: String, withDefaultCountry: Boolean): PhoneNumberInput? {
        // Keeps only digits and plus signs. For example, "+1 (555) 010" becomes "+1555010".
        val cleaned = rawNumber.filter { it.isDigit() || it == '+' }.trim()
        val metadata = dispatcher.loadMetadata()
        val region = metadata.region
        val code = metadata.countryCode

        return when {
            // Empty input gets the default country only when it is requested; otherwise it reaches
            // the next branch with no country.
            withDefaultCountry && cleaned.isEmpty() -> {
                PhoneNumberInput(code, region, cleaned)
            }

            // A lone plus sign also yields no country.
            cleaned.isEmpty() || cleaned == "+" -> {
                PhoneNumberInput(null, null, cleaned)
            }

            else -> {
                // The default code and the cleaned input are combined by MathUtils.joinDigits and
                // cut to 15 characters. The first character is dropped before searching for a
                // prefix.
                val full = MathUtils.joinDigits(code, cleaned).take(15)
                val digits = full.drop(1)

                // Country codes are tried with one to three leading digits
                var info: PhoneNumberCountryInfo? = null
                // Tries the shortest prefix first and stops at the first match. With digits "4420"
                // it tries 4, then 44, then 442. Empty digits end the loop without a match.
                for (n in 1..3) {
                    val prefix = digits.take(n).toIntOrNull() ?: break
                    info = metadataSource.findByCountryCode(prefix)
                    if (info != null) break
                }

                if (info == null) {
                    PhoneNumberInput(null, null, full)
                } else {
                    PhoneNumberInput(
                        info.countryCode,
                        info.region,
                        full.drop(info.countryCode.toString().length + 1)
                    )
                }
            }
        }
    }

}
