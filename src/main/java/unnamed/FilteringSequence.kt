/*
 * Lazily yields only the source items that pass the predicate, looking one item ahead so hasNext
 * can answer before next is called.
 */
package unnamed

internal class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        // -1 means no lookahead has been done yet, 0 means the source is exhausted, and 1 means
        // nextItem holds a match.
        var nextState: Int = -1
        var nextItem: T? = null

        // Items that fail the predicate are skipped; the sequence ends when the source does.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            // A call to next without a prior hasNext does its own lookahead, and fail() is reached
            // once the source is done.
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                fail()
            val result = nextItem as T

            // Resetting to -1 makes the next call look ahead again, and clearing nextItem drops
            // the reference to the item just returned.
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()

            return nextState == 1
        }
    }
}
