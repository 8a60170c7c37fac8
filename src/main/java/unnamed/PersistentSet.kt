package unnamed

import java.io.Serializable

/**
 * A mutable set whose elements are the keys of an OrderedMap, so size, lookup, iteration and
 * removal all go to that map. Single removals and the bulk add, remove and retain calls first run
 * map.checkIsMutable before changing anything. EMPTY wraps OrderedMap.Companion.EMPTY.
 */
class PersistentSet<E> : CountingSet<E>, MutableSet<E>, Serializable {
    val map: OrderedMap<E, *>

    constructor() : super(0) {
        map = OrderedMap<E, Any?>()
    }

    constructor(map: OrderedMap<E, *>) : super(0) {
        this.map = map
    }

    override fun add(element: E): Boolean {
        // Reports a change only when addKey returns a non-negative value.
        return map.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() {
            return map.size
        }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return OrderedMap.KeyIterator(map)
    }

    override fun remove(element: E): Boolean {
        map.checkIsMutable()
        val i = map.findKey(element)
        // A negative index means the element is absent, so nothing changes and false is returned.
        if (i < 0) return false
        map.removeKeyAt(i)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

    private companion object {
        val EMPTY: PersistentSet<*> = PersistentSet<Any?>(OrderedMap.Companion.EMPTY)
    }
}
