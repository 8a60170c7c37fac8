/*
 * Maps selection keys to adapter positions by searching the adapter's current list for an item's
 * id.
 */
package unnamed

import androidx.recyclerview.selection.ItemKeyProvider

public class IdIndexer<T>(@JvmField public val source: NewStateListAdapter<T, *, *>) : ItemKeyProvider<T>(SCOPE_MAPPED) {
    @JvmField
    public val version: Int = 1

    public fun indexOfId(id: T): Int {
        // Returns -1 when no item has that id, because indexOfFirst finds no match.
        return source.currentList.indexOfFirst { it.id == id }
    }

    public fun idAt(index: Int): T {
        // Throws if the index falls outside the current list.
        return source.currentList[index].id
    }

    override fun getKey(position: Int): T = idAt(position)

    override fun getPosition(key: T): Int = indexOfId(key)
}
