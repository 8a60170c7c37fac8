package unnamed

public class IdIndexer<T>(@JvmField public val source: NewStateListAdapter<T, *, *>) {
    @JvmField
    public val version: Int = 1

    public fun indexOfId(id: T): Int {
        // Returns -1 when no item has this id; the first match wins on duplicates.
        return source.state.items.indexOfFirst { it.id == id }
    }

    public fun idAt(index: Int): T {
        return source.state.items[index].id
    }
}
