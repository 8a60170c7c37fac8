/*
 * Convert an index counted from the front of a list into one counted from the back, throwing
 * IndexOutOfBoundsException outside the allowed range.
 */
package unnamed

fun Int.toReversedIndex(list: List<*>): Int {
    if (this !in 0..list.lastIndex) {
        throw IndexOutOfBoundsException("Element index $this must be in range [${0..list.lastIndex}].")
    }
    return list.lastIndex - this
}

/**
 * Size itself is also allowed: with 5 elements, position 0 maps to 5 and position 5 maps to 0, and
 * an empty list accepts only position 0.
 */
fun Int.toReversedPosition(list: List<*>): Int {
    if (this !in 0..(list.lastIndex + 1)) {
        throw IndexOutOfBoundsException("Position index $this must be in range [${0..(list.lastIndex + 1)}].")
    }
    return list.lastIndex - this + 1
}
