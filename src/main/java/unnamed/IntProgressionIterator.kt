/*
 * Yields first, then first plus step, and so on down to last, in either direction by the sign of
 * step. The end is found only by equality, so last must lie a whole number of steps from first.
 * Example: 1, 7, 3 yields 1, 4, 7.
 */
package unnamed

internal class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val step: Int
    private val finalElement: Int
    private var hasNext: Boolean
    private var next: Int

    init {
        this.finalElement = last
        this.step = step
        this.hasNext = if (step > 0) first <= last else first >= last
        // When empty, next is set to finalElement, so nextInt takes the equality branch and
        // throws.
        this.next = if (hasNext) first else finalElement
    }

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) {
                IterationErrors.throwNoMoreElements()
                return 0
            }
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
