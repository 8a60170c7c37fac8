/*
 * Sorts messages by sortKey in descending order by swapping the arguments to compareNullable.
 */
package unnamed

import java.util.Comparator

class ReverseFieldComparator<T> : Comparator<Message2> {
    override fun compare(left: Message2, right: Message2): Int {
        return compareNullable(right.sortKey, left.sortKey)
    }
}
