/*
 * Splits start by ten: for example, 25 gives value 2 and remainder 5. end is not stored.
 */
package unnamed

class TimeValue(start: Long, end: Boolean) {
    val value: Long
    val remainder: Long

    init {
        value = start / 10L
        remainder = start % 10L
    }

    companion object {
        val MAX_VALUE = TimeValue(4611686018427387903L, true)
    }
}
