/*
 * String helpers that drop or keep the first n characters. An n above the length is clamped, so
 * "abc".dropChars(5) is empty, and a negative n throws.
 */
package unnamed

import kotlin.math.min

fun String.dropChars(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    val startIndex = min(n, length)
    return substring(startIndex)
}

fun String.takeChars(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    val endIndex = min(n, length)
    return substring(0, endIndex)
}
