/*
 * Filter over a fixed list of items keyed by each item's owner. The lookup methods match owners
 * equal to the given name, while filterByOwner returns owners whose parent equals it.
 */
package unnamed

/**
 * [ItemFilter] over a fixed list of [items], matched by their owner.
 */
class PassthroughFilter(
    private val items: ArrayList<FilterItem>
) : ItemFilter {

    /**
     * Owners are kept in list order, duplicates included, and root owners are skipped before
     * parent() is called.
     */
    override fun filterByOwner(item: FqName, itemIdentifier: (Name) -> Boolean): Collection<FqName> {
        return items.asSequence()
            .map(KeySelector.KEY_SELECTOR)
            .filter(OwnerMatchFilter(item))
            .toList()
    }

    override fun isAbsent(item: FqName): Boolean {
        return !items.any { it.owner == item }
    }

    override fun findMatching(item: FqName): List<FilterItem> {
        val result = mutableListOf<FilterItem>()
        collectMatching(item, result)
        return result
    }

    /**
     * Appends to destination without clearing it, so repeated calls pile up matches.
     */
    override fun collectMatching(item: FqName, destination: ArrayList<FilterItem>) {
        items.forEach { if (it.owner == item) destination += it }
    }

    private object KeySelector {
        val KEY_SELECTOR: (FilterItem) -> FqName = { it.owner }
    }

    private class OwnerMatchFilter(
        private val item: FqName
    ) : (FqName) -> Boolean {
        override fun invoke(fqName: FqName): Boolean {
            return !fqName.isRoot() && fqName.parent() == item
        }
    }

}
