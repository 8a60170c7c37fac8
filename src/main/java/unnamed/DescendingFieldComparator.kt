/*
 * Orders UserCall items by date, later dates first, by swapping compareValues' arguments; other
 * types fail the cast.
 */
package unnamed

import java.util.Comparator

class DescendingFieldComparator<T> : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        val leftDate = (left as UserCall).date
        val rightDate = (right as UserCall).date
        return compareValues(rightDate, leftDate)
    }
}
