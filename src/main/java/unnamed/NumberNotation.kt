/*
 * Contract for parsing a string into a nullable Double and formatting one with a pattern.
 */
package unnamed

interface NumberNotation {
    fun parseNumber(pattern: String): Double?
    fun formatNumber(value: Double, pattern: String): String
}
