/*
 * A live view of a BuilderMap's values: size, clear, membership and iteration go straight to the
 * backing map, so changes show on both sides. Adding throws UnsupportedOperationException, and
 * every removal checks the map's mutability first.
 */
package unnamed

internal class MapValuesCollection<V>(private val map: BuilderMap<*, V>) : MutableCollectionBase<V>() {
    override val size get() = map.size
    override fun clear() = map.clear()
    override fun add(element: V) = throw UnsupportedOperationException()
    override fun addAll(elements: kotlin.collections.Collection<V>) = throw UnsupportedOperationException()
    override fun contains(element: V) = map.containsValue(element)

    override fun isEmpty() = map.isEmpty()
    override fun remove(element: V): Boolean {
        map.checkIsMutable()
        // A negative index means no entry holds the value, so false is returned. Otherwise only
        // the one entry at that index is removed, so with duplicate values each call drops a
        // single entry.
        val index = map.indexOfValue(element)
        return if (index >= 0) {
            map.removeValueAt(index)
            true
        } else false
    }

    override fun iterator() = BuilderMap.ValuesIterator(map)
    // mutability is checked before delegating to the default implementations
    override fun retainAll(elements: kotlin.collections.Collection<V>) = map.checkIsMutable().let { super.retainAll(elements) }
    override fun removeAll(elements: kotlin.collections.Collection<V>) = map.checkIsMutable().let { super.removeAll(elements) }
}
