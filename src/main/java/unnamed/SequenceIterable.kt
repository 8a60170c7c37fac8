/*
 * Lets a Sequence be used as an Iterable, and each iterator() call asks the sequence for a new
 * iterator.
 */
package unnamed

class SequenceIterable<out T>(val sequence: Sequence<T>): Iterable<T> {
    override fun iterator(): Iterator<T> = sequence.iterator()
}
