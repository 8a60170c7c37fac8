/*
 * Turns config strings into UrlCount entries in input order; an entry that throws
 * IndexOutOfBoundsException is logged through logger and skipped.
 */
package unnamed

import com.sollebex.lib.banner.utils.Logger
import com.sollebex.lib.core.config.domain.entities.url.UrlCount

internal class UrlCountMapper(
    val logger: Logger
) {

    // Entries are either a plain url or "count|url"; a count of "ignore" maps to 0.
    fun parseUrlCounts(urlCounts: List<String>?): ArrayList<UrlCount> {
        // A null input list returns this list empty.
        val parsedUrlCount = arrayListOf<UrlCount>()
        urlCounts?.forEach { urlCount ->
            try {
                val items = if (urlCount.contains("|")) {
                    val split = urlCount.split("|")
                    if (split[0] == "ignore") {
                        UrlCount(split[1].trim(), 0)
                    } else {
                        try {
                            // Only the first two pieces are used, so "2|a|b" yields (a, 2), and
                            // the count is not trimmed.
                            UrlCount(split[1].trim(), split[0].toInt())
                        } catch (nfe: NumberFormatException) {
                            // Non-numeric counts such as "x|a" or " 3|a" fall back to 1.
                            UrlCount(split[1].trim(), 1)
                        }
                    }
                } else {
                    UrlCount(urlCount.trim(), 1)
                }
                parsedUrlCount.add(items)
            } catch (e: IndexOutOfBoundsException) {
                logger.logFailure("UrlCountMapper", AppError.ParseError("Unable to parse url: $urlCount"))
            }
        }
        return parsedUrlCount
    }
}
