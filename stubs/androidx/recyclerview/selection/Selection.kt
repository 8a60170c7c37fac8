// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries):
// only the members the app calls.
package androidx.recyclerview.selection

/** The selected keys, in the order they were selected. */
open class Selection<K> internal constructor() : Iterable<K> {

    internal val keys = LinkedHashSet<K>()

    fun contains(key: K?): Boolean = key != null && keys.contains(key)

    internal fun isEmpty(): Boolean = keys.isEmpty()

    override fun iterator(): Iterator<K> = keys.toList().iterator()
}
