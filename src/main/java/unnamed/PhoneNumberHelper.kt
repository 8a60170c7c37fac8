package unnamed

import android.content.Context
import java.util.logging.Logger

/**
 * Phone number parser and formatter.
 *
 * - [normalize] — formats a number with its country code, or returns the input when it can't be parsed
 * - [displayName] — region code for the number's country code
 * - [contains] — checks whether the number has a possible length
 * - [findContact] — country code and national number of the number
 */
class PhoneNumberHelper(context: Context) : ContactSource {

    val phoneUtil: PhoneNumberTools = PhoneNumberTools.forContext(context)

    override fun normalize(number: String, showDefaultCountry: Boolean): String {
        val parsed = parseNumber(number, showDefaultCountry)
        var formatted: String? = null
        run format@{
            if (parsed != null) {
                val phoneUtil = this.phoneUtil
                if (parsed.nationalNumber == 0L) {
                    val rawInput = parsed.rawInput
                    formatted = rawInput
                    // Without a national number the raw input is used when present or without a country code
                    if (rawInput.length > 0 || !parsed.hasCountryCode) {
                        return@format
                    }
                }

                // The result is built as the formatted number, then the extension, then "+CC "
                // inserted at the front. For example, country code 1 and a number formatted as
                // "209 555 0100" give "+1 209 555 0100".
                val e164 = StringBuilder(20)
                e164.setLength(0)
                val countryCode = parsed.countryCode
                var nationalSignificantNumber = PhoneNumberTools.nationalSignificantNumber(parsed)

                // For an unknown country code the bare national significant number is returned,
                // with no "+", country code or extension.
                if (phoneUtil.regionCodes.containsKey(countryCode)) {
                    val metadata = phoneUtil.metadataFor(countryCode, phoneUtil.regionCodeFor(countryCode))
                    val patternCache = phoneUtil.patternCache

                    // Pick the first format whose last leading-digits pattern and number pattern match
                    val formatPatterns =
                        if (metadata.intlNumberFormats.size != 0) metadata.intlNumberFormats else metadata.numberFormats
                    var matchingFormat: NumberFormatRule? = null

                    // Only the last leading-digits pattern is checked, and only as a prefix match.
                    // The number pattern must match the whole number.
                    for (format in formatPatterns) {
                        var size = format.leadingDigitsPatterns.size
                        if (size != 0) {
                            size--
                            if (!patternCache.patternFor(format.leadingDigitsPatterns[size])
                                    .matcher(nationalSignificantNumber).lookingAt()
                            ) {
                                continue
                            }
                        }
                        if (patternCache.patternFor(format.pattern).matcher(nationalSignificantNumber).matches()) {
                            matchingFormat = format
                            break
                        }
                    }

                    // Apply formatting if a matching format was found
                    if (matchingFormat != null) {
                        val logger: Logger = PhoneNumberTools.logger
                        val replacementPattern = matchingFormat.format
                        nationalSignificantNumber = patternCache.patternFor(matchingFormat.pattern)
                            .matcher(nationalSignificantNumber).replaceAll(replacementPattern)
                    }
                    e164.append(nationalSignificantNumber)

                    // Append extension
                    if (parsed.hasExtension && parsed.extension.length > 0) {
                        // The metadata's preferred extension prefix replaces the default " ext. "
                        // separator.
                        if (metadata.hasPreferredExtnPrefix) {
                            e164.append(metadata.preferredExtnPrefix)
                            e164.append(parsed.extension)
                        } else {
                            e164.append(" ext. ")
                            e164.append(parsed.extension)
                        }
                    }
                    // Inserts at index 0 in reverse order, so the text reads "+", then the country
                    // code, then a space.
                    e164.insert(0, " ").insert(0, countryCode).insert(0, '+')
                } else {
                    e164.append(nationalSignificantNumber)
                }
                formatted = e164.toString()
            }
        }
        // Falls back to the original input when parsing failed.
        return formatted ?: number
    }

    /**
     * Returns null when the number doesn't parse. The national number is a Long, so leading zeros
     * are lost in the string.
     */
    override fun findContact(number: String): PhoneNumberParts? {
        val parsed = parseNumber(number, showDefaultCountry = false) ?: return null
        return PhoneNumberParts(parsed.countryCode, parsed.nationalNumber.toString())
    }

    /**
     * Parses without adding "+". Only IS_POSSIBLE and IS_POSSIBLE_LOCAL_ONLY count as true, and
     * parse errors or unknown country codes give false.
     */
    override fun contains(number: String): Boolean {
        return try {
            val parsed = phoneUtil.parse(number, null)
            val numberType = PhoneNumberTools.NumberType.UNKNOWN
            val nationalSignificantNumber = PhoneNumberTools.nationalSignificantNumber(parsed)
            val countryCode = parsed.countryCode
            val res = if (!phoneUtil.regionCodes.containsKey(countryCode)) {
                PhoneNumberTools.LengthResult.INVALID_COUNTRY_CODE
            } else {
                PhoneNumberTools.testNumberLength(
                    nationalSignificantNumber,
                    phoneUtil.metadataFor(countryCode, phoneUtil.regionCodeFor(countryCode)),
                    numberType
                )
            }
            res == PhoneNumberTools.LengthResult.IS_POSSIBLE || res == PhoneNumberTools.LengthResult.IS_POSSIBLE_LOCAL_ONLY
        } catch (ex: NumberParseError) {
            false
        }
    }

    override fun displayName(number: String): String? {
        // Returns null when the number doesn't parse.
        val parsed = parseNumber(number, showDefaultCountry = true) ?: return null
        return phoneUtil.regionCodeFor(parsed.countryCode)
    }

    fun parseNumber(number: String, showDefaultCountry: Boolean): ParsedPhoneNumber? {
        // With showDefaultCountry, a number without "+" is read as already starting with its
        // country code, so "12095550100" becomes "+12095550100".
        val toParse = if (showDefaultCountry && !number.startsWith("+")) "+$number" else number
        // Parse failures are logged and returned as null instead of being thrown.
        return try {
            phoneUtil.parse(toParse, null)
        } catch (ex: NumberParseError) {
            val tag = "PhoneNumberFormatter"
            val log = AppLog.Forest
            log.tag(tag)
            log.e("Number parsing failure, number=$number, ex=${ex.message}")
            null
        }
    }
}
