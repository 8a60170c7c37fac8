/*
 * Builds sets of cache entries without changing the sets passed in. add drops any existing
 * cacheEntry from the set, then appends an entry for the element unless its type slot is already
 * filled.
 */
package unnamed

internal object PersistentSetOperations {
    val resumeToken = ResumeTokenKey("RESUME_TOKEN")
    
    fun singleton(element: EntryGroup): PersistentSet {
        // An empty element yields the shared EMPTY set rather than a one-item set.
        if (element.isEmpty()) return PersistentSet.EMPTY
        return PersistentSet.build(listOf(CacheEntry(element)))
    }

    fun add(set: PersistentSet, element: EntryGroup): PersistentSet {
        // For an identical element, the same set instance is returned.
        if (set.getAnnotationsAttribute2() === element) return set

        var nextSet = set

        val currentToken = set.cacheEntry
        if (currentToken != null) {
            nextSet =
                if (!set.isEmpty()) {
                    val remaining = set.items.filter { it != currentToken }
                    // The set is rebuilt only when filtering removed something, so an unchanged
                    // set keeps its identity.
                    if (remaining.size != set.items.size) PersistentSet.build(remaining) else set
                } else {
                    set
                }
        }

        return if (element.iterator().hasNext() || !element.isEmpty()) {
            val incomingToken = CacheEntry(element)
            val tokenClassName = incomingToken.key.qualifiedName!!
            val index = PersistentSet.indexOf(PersistentSet.idsByType, tokenClassName, NextIndexFunction(PersistentSet))

            // If the slot is occupied, the existing entry is kept and the incoming one is
            // discarded.
            if (nextSet.items[index] == null) {
                if (nextSet.isEmpty()) {
                    PersistentSet(listOf(incomingToken))
                } else {
                    val items = nextSet.toList() + incomingToken
                    PersistentSet.build(items)
                }
            } else {
                nextSet
            }
        } else {
            nextSet
        }
    }
}
