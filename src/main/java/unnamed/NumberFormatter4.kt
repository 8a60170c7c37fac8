package unnamed

object NumberFormatter4 : NumberFormatter2 {
    /**
     * Dots are grouping and the comma is the decimal mark, so "1.234,5" becomes 1234.5.
     */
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

/** The dot-grouped notation ("1.234,56") under the name SpacedNumberFormat.formatWeeklyPrice uses. */
typealias DotGroupedNumberFormat = NumberFormatter4
