package unnamed

/**
 * Phone numbers for display and lookup (PhoneNumberHelper, over libphonenumber): the international
 * form of a number, its parts, whether it can be a number at all, and its region.
 */
interface PhoneNumberFormatter {
    /** The number in international form; the input itself when it doesn't parse. */
    fun normalize(number: String, showDefaultCountry: Boolean): String

    fun findContact(number: String): PhoneNumberParts?

    fun contains(number: String): Boolean

    fun isValid(number: String): Boolean = contains(number)

    /** The region code of the number; null when it doesn't parse. */
    fun displayName(number: String): String?

    /** [normalize] under the name the screens use; a number without "+" is read as starting with its country code. */
    fun format(number: String, showDefaultCountry: Boolean = true): String = normalize(number, showDefaultCountry)

    suspend fun formatSuspend(number: String, showDefaultCountry: Boolean): String = normalize(number, showDefaultCountry)
}
