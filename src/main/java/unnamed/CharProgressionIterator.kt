package unnamed

/**
 * An iterator over a sequence of values of type `Char` with a constant [step] between them.
 */
internal class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) {
                ProgressIndicatorUtils.empty()
                return '\u0000'
            }
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
