package unnamed

/**
 * Converts between doubles and text, with a pattern string driving both directions.
 */
interface NumberFormatter2 {
    fun parseNumber(pattern: String): Double?
    fun formatNumber(value: Double, pattern: String): String
}
