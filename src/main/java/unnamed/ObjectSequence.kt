/*
 * Each iterator() call builds a fresh SingleValueIterator over source.
 */
package unnamed

class ObjectSequence(val source: Any) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = SingleValueIterator(source)
}
