/*
 * A FilterSet backed by a fixed list of filters, with emptiness, iteration and printing taken from
 * that list.
 */
package unnamed

class FilterChain(val items: List<Filter>) : FilterSet {
    /**
     * Lookups keep the FilterSet default behaviour.
     */
    override fun findFilter(fqName: FqName): Filter? = super.findFilter(fqName)
    override fun isEmpty(): Boolean = items.isEmpty()
    override fun iterator(): Iterator<Filter> = items.iterator()
    override fun containsFilter(value: FqName): Boolean = super.containsFilter(value)
    override fun toString(): String = items.toString()
}
