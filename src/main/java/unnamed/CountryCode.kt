package unnamed

/**
 * A country's two-letter ISO code, such as "US".
 */
@JvmInline
value class CountryCode(val code: String) {
    /** The code under the name the verification's country reads it by. */
    val isoCode: String get() = code

    /** The code as the country lists key their rows. */
    val countryId: String get() = code
}
