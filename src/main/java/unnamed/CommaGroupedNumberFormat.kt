/*
 * Parses by stripping every comma, so "1,234.5" becomes 1234.5 and unparsable text gives null;
 * formatting passes ',' and '.' to SpacedNumberFormat.
 */
package unnamed

object CommaGroupedNumberFormat : NumberNotation {
    override fun parseNumber(source: String): Double? {
        return source.replace(",", "").toDoubleOrNull()
    }

    override fun formatNumber(number: Double, currencyCode: String): String {
        return SpacedNumberFormat.formatAmount(
            number,
            ',',
            '.'
        )
    }
}
