package unnamed

import java.net.URI

/** True for an http or https address with a host. */
fun String?.isValidUrl(): Boolean {
    if (isNullOrBlank()) return false
    val uri = runCatching { URI(trim()) }.getOrNull() ?: return false
    return uri.scheme?.lowercase() in setOf("http", "https") && !uri.host.isNullOrEmpty()
}

/** True when every check of the list passed (an empty list passes). */
fun List<Boolean>.allTrue(): Boolean = all { it }

/**
 * The order in which the banner rotation considers the entries of one event: by meta name, then
 * by filter, so the same config always gives the same choice.
 */
class UrlComparator : Comparator<UrlEntry> {
    override fun compare(a: UrlEntry, b: UrlEntry): Int =
        compareValuesBy(a, b, { it.name }, { it.filterUuid })
}

/** True for a text with at least one character. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
