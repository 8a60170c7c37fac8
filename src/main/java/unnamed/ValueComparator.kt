package unnamed

/**
 * Compares sort items by value.
 *
 * @constructor Creates a value comparator. There are no parameters for this comparator.
 */
class ValueComparator<T : Comparable<T>> : Comparator<SortItem<T>> {
    /**
     * Compares the value for two items.
     *
     * @param o1 The first item to compare
     * @param o2 The second item to compare
     * @return A negative value if o1 is less than o2, a positive
     * value if o1 is greater than o2, or 0 if they are equal.
     */
    override fun compare(o1: SortItem<T>, o2: SortItem<T>): Int {
        // Order follows the natural ordering of T; compareValues places null before any non-null
        // value.
        return compareValues(o1.value, o2.value)
    }
}
