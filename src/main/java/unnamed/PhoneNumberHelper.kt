package unnamed

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException as NumberParseError
import com.google.i18n.phonenumbers.PhoneNumberUtil as PhoneNumberTools
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as ParsedPhoneNumber

/**
 * Phone number parser and formatter.
 *
 * - [normalize] — formats a number with its country code, or returns the input when it can't be parsed
 * - [displayName] — region code for the number's country code
 * - [contains] — checks whether the number has a possible length
 * - [findContact] — country code and national number of the number
 */
class PhoneNumberHelper(context: Context) : PhoneNumberFormatter {

    val phoneUtil: PhoneNumberTools = PhoneNumberTools.getInstance()

    override fun normalize(number: String, showDefaultCountry: Boolean): String {
        val parsed = parseNumber(number, showDefaultCountry)
        // The international form: "+CC " then the number formatted by its country's first
        // matching pattern, then the extension. For example, country code 1 and national number
        // 2095550100 give "+1 209-555-0100". Without a national number the raw input is kept; for
        // an unknown country code the bare national significant number is returned.
        val formatted = parsed?.let { phoneUtil.format(it, PhoneNumberTools.PhoneNumberFormat.INTERNATIONAL) }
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
            val res = phoneUtil.isPossibleNumberWithReason(parsed)
            res == PhoneNumberTools.ValidationResult.IS_POSSIBLE || res == PhoneNumberTools.ValidationResult.IS_POSSIBLE_LOCAL_ONLY
        } catch (ex: NumberParseError) {
            false
        }
    }

    override fun displayName(number: String): String? {
        // Returns null when the number doesn't parse.
        val parsed = parseNumber(number, showDefaultCountry = true) ?: return null
        return phoneUtil.getRegionCodeForCountryCode(parsed.countryCode)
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
            val log = timber.log.Timber.Forest
            log.tag(tag)
            log.e("Number parsing failure, number=$number, ex=${ex.message}")
            null
        }
    }
}
