/*
 * Parses and formats numbers grouped by spaces and can rewrite a price in text as a weekly price.
 * formatWeeklyPrice tries four notations in a fixed order: space-grouped, comma-grouped,
 * dot-grouped and then plain decimal. The first notation that matches both parses the number and
 * formats the result, so the output keeps the notation of its input.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.roundToInt

object SpacedNumberFormat : NumberNotation {
    override fun parseNumber(text: String): Double? {
        // Both ordinary and no-break spaces are removed, so "1 234,5" parses to 1234.5.
        return Regex("[ \u00a0]").replace(text, "").replace(",", ".").toDoubleOrNull()
    }

    override fun formatNumber(value: Double, originalString: String): String {
        // Groups with no-break spaces and keeps a comma decimal separator only if the original
        // text used one.
        return formatAmount(value, '\u00a0', if (!originalString.contains(',')) '.' else ',')
    }

    @JvmStatic
    fun formatAmount(value: Double, groupingSeparator: Char, decimalSeparator: Char): String {
        val symbols = DecimalFormatSymbols()
        symbols.setGroupingSeparator(groupingSeparator)
        symbols.setDecimalSeparator(decimalSeparator)
        // The pattern always prints two decimals, so 1234.5 with a comma separator becomes "1
        // 234,50" with a no-break space.
        val df = DecimalFormat("#,##0.00", symbols)
        return df.format(value)
    }

    // Replaces the first number found in source with that number divided by 52,
    // keeping the notation in which it was written.
    @JvmStatic
    fun formatWeeklyPrice(source: String): String? {
        var fullTextMatch = findMatch(source, Regex("[0-9]{1,3}([ \u00a0][0-9]{3})+[.,][0-9]+"))
        var parser: NumberNotation
        // Each later pattern is tried only while no match has been found, and parser is switched
        // to the notation that the pattern belongs to.
        if (fullTextMatch == null) {
            parser = CommaGroupedNumberFormat
            fullTextMatch = findMatch(source, Regex("[0-9]{1,3}(,[0-9]{3})+\\.[0-9]+"))
        } else {
            parser = SpacedNumberFormat
        }
        if (fullTextMatch == null) {
            parser = DotGroupedNumberFormat
            fullTextMatch = findMatch(source, Regex("[0-9]{1,3}(.[0-9]{3})+\\,[0-9]+"))
        }
        if (fullTextMatch == null) {
            parser = DecimalNumberFormat
            fullTextMatch = findMatch(source, Regex("[0-9]{1,13}([.,][0-9]+)"))
        }
        if (fullTextMatch != null) {
            val number = parser.parseNumber(fullTextMatch)
            if (number != null) {
                // Divides by 52 and rounds to cents. For example, "1 234,56" parses to 1234.56,
                // and 1234.56 / 52 = 23.7415, which becomes 23.74 and is written back as "23,74".
                val result = (number / 52.0 * 100.0).roundToInt() / 100.0
                // String.replace swaps every occurrence of the matched text in source.
                return source.replace(fullTextMatch, parser.formatNumber(result, fullTextMatch))
            }
        }
        return null
    }

    @JvmStatic
    fun findMatch(text: String, regex: Regex): String? {
        val mr = regex.find(text)
        if (mr != null) {
            return mr.value
        }
        return null
    }

    @JvmStatic
    fun stripSpaces(text: String): String {
        // Only no-break spaces are removed here; trim then strips whitespace from the ends, so
        // ordinary spaces inside the text stay.
        val strStripSpaces = text.replace("\u00a0", "")
        return strStripSpaces.trim()
    }
}
