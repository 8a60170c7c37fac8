package unnamed

/**
 * Iterates the values of a `Long` progression from a start value to [last] by [step].
 */
class LongRangeIterator(
    start: Long,
    private val last: Long,
    private val step: Long
) : LongIterator() {

    /**
     * Whether elements remain in the iteration.
     */
    private var started: Boolean = if (step > 0L) start <= last else start >= last

    /**
     * Next element in the iteration
     */
    private var next: Long = if (started) start else last

    override fun hasNext(): Boolean = started
    /**
     * Example: start 1, last 7, step 3 yields 1, 4, 7. last must be reachable from start in whole
     * steps.
     */
    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!started) {
                IterationErrors.noNextElement()
                return 0L
            }
            started = false
        } else {
            next += step
        }
        return value
    }
}
