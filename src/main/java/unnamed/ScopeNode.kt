/*
 * A scope in a tree: its key, its entries and a map from key to entry, linked to the parent that
 * encloses it.
 */
package unnamed

class ScopeNode(
    val parent: ScopeNode?,
    val key: ScopeKey,
    val entries: List<ScopeEntry>,
    val mapping: Map<EntryKey, ScopeEntry>
) {
    /**
     * Walks up the parent chain, and a null parent ends the walk with false.
     */
    fun isDeclaredIn(scopeKey: ScopeKey): Boolean = key == scopeKey || parent?.isDeclaredIn(scopeKey) == true
}
