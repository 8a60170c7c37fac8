/*
 * A sequence that yields at most count elements of source, with drop and take returning narrowed
 * views instead of wrapping this one.
 */
package unnamed

import kotlin.sequences.Sequence

class CountLimitedSequence<T>(val source: Sequence<T>, val count: Int) : Sequence<T>, LimitedSequence<T> {
    init {
        if (count < 0) {
            throwIllegalArgument<Unit>(count, "count must be non-negative, but was ")
        }
    }

    override fun drop(i: Int): Sequence<T> {
        // Example: with count 5, drop(7) is empty and drop(2) is SubSequence(source, 2, 5).
        return if (i >= count) EmptySequence else SubSequence(source, i, count)
    }

    override fun take(i: Int): Sequence<T> {
        // A larger limit changes nothing, so this is returned. take(3) on count 5 gives a new
        // limit of 3, and a negative i fails in init.
        return if (i >= count) this else CountLimitedSequence<T>(source, i)
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var iterator = source.iterator()
            private var remaining = count

            override operator fun hasNext(): Boolean {
                return remaining > 0 && iterator.hasNext()
            }

            override operator fun next(): T {
                // Once count elements have been returned, next throws, even if source has more.
                if (remaining == 0) {
                    throwNoSuchElement()
                    @Suppress("UNCHECKED_CAST")
                    return null as T
                }
                remaining--
                return iterator.next()
            }
        }
    }
}
