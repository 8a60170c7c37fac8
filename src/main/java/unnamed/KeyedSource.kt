/*
 * Supplies items through an iterator and derives a key of type K from each.
 */
package unnamed

interface KeyedSource<T, K> {

    fun keyOf(item: T): K
    fun sourceIterator(): Iterator<T>
}
