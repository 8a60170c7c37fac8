package unnamed

class ItemPriorityComparator<T> : Comparator<Any?> {
    /**
     * Both arguments must be non-null Sizeable values, or the cast throws; order follows getSize.
     */
    override fun compare(p0: Any?, p1: Any?) = compareNullable((p0 as Sizeable).getSize() ,(p1 as Sizeable).getSize())
}
