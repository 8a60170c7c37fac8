/*
 * Lazily maps a sequence: each element goes through transformer only when next is called on an
 * iterator.
 */
package unnamed

class MappedSequence<T, R> constructor(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
) : Sequence<R> {
    override fun iterator(): Iterator<R> = MappedIterator(this)
    private class MappedIterator<T, R>(private val sequence: MappedSequence<T, R>) : Iterator<R> {
        // Each call to iterator starts a fresh pass over the source sequence.
        private val iterator = sequence.sequence.iterator()

        override fun hasNext() = iterator.hasNext()
        override fun next() = sequence.transformer(iterator.next())
    }
}
