/*
 * Every iterator() call returns the same wrapped iterator, so it is traversed only once.
 */
package unnamed

class IteratorSequence(val iterator: Iterator<Any>) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        return iterator
    }
}
