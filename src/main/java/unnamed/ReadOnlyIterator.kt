/*
 * Walks an IntStore from index 0 up to size() - 1, one element per next call.
 */
package unnamed

internal class ReadOnlyIterator<T>(
    private val list: IntStore<T>
) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean = index < list.size()

    override fun next(): T = list[index++]
}
