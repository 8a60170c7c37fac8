/*
 * Orders items by ascending size; an argument that is not Sizeable throws ClassCastException.
 */
package unnamed

class ItemPriorityComparator : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?) = compareValues((p0 as Sizeable).size, (p1 as Sizeable).size)
}
