/*
 * Walks an IntStore by position, yielding valueAt for indexes zero through size minus one.
 */
package unnamed

internal class IndexedIntIterator(private val items: IntStore<Any>) : IntIterator() {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < items.size()

    override fun nextInt(): Int = items.valueAt(index++)
}
