/*
 * Exposes an array as a read-only Iterable, in index order.
 */
package unnamed

internal class ArrayIterable<out E: Any>(private val array: Array<out E>) : Iterable<E> {
    override fun iterator(): Iterator<E> = array.iterator()
}
