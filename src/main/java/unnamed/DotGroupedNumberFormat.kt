/*
 * Reads and writes amounts with dot grouping and a comma decimal, so "1.234,5" parses to 1234.5.
 */
package unnamed

object DotGroupedNumberFormat : NumberNotation {
    override fun parseNumber(input: String): Double? {
        return input
            .replace(".", "")
            .replace(",", ".")
            .toDoubleOrNull()
    }

    override fun formatNumber(amount: Double, input: String): String {
        return SpacedNumberFormat.formatAmount(amount, '.', ',')
    }
}
