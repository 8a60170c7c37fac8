package unnamed

/**
 * A country's two-letter ISO code, such as "US".
 */
@JvmInline
value class CountryCode(val code: String)
