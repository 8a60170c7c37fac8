/*
 * Parses and formats plain decimal numbers in which either a comma or a dot may be the decimal
 * separator.
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

object DecimalNumberFormat : NumberNotation {
    override fun parseNumber(text: String): Double? {
        return text.replace(",", ".").toDoubleOrNull()
    }

    override fun formatNumber(value: Double, originalString: String): String {
        val factor = 10.0.pow(2.0)
        // Rounds to two decimals before formatting, so 3.14159 becomes 3.14.
        val num = (value * factor).roundToLong() / factor
        // Grouping is turned off, so only the locale's decimal separator can appear and the
        // replace calls below can change it.
        val nf = NumberFormat.getNumberInstance(Locale.getDefault(Locale.Category.FORMAT))
        nf.setGroupingUsed(false)
        nf.setMaximumFractionDigits(2)
        val formatted = nf.format(num)
        // The output uses the same separator as the input text: a dot unless the original
        // contained a comma.
        if (!originalString.contains(",")) {
            return formatted.replace(",", ".")
        }
        return formatted.replace(".", ",")
    }
}
