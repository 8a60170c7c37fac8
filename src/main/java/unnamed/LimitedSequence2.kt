/*
 * Sequence that skips its first count elements and merges further drop and take calls into a
 * single wrapper instead of stacking them. The init check rejects a negative count. Its iterator
 * skips lazily, on the first call to hasNext or next.
 */
package unnamed

class LimitedSequence2<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, Limited<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count" }
    }

    override fun drop(n: Int): Sequence<T> {
        val newCount = count + n
        // A negative sum means the Int addition overflowed, so this sequence is wrapped again
        // instead of the two counts being added.
        if (newCount < 0) {
            return LimitedSequence2(this, n)
        }
        return LimitedSequence2(sequence, newCount)
    }

    override fun take(n: Int): Sequence<T> {
        val newCount = count + n
        // Otherwise the underlying sequence gets bounds count and count + n. For example, count 3
        // with take(5) gives the bounds 3 and 8.
        return if (newCount < 0) CountLimitedSequence(this, n) else SubRangeSequence(sequence, count, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        // Skips the first count elements on first access
        override fun hasNext(): Boolean {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.hasNext()
        }

        // next repeats the skip so that calling it without hasNext still skips. With count 2 over
        // 1, 2, 3, 4 it returns 3 and then 4.
        override fun next(): T {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.next()
        }
    }
}
