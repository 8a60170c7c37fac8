/*
 * Orders Column values by their names through compareNullable.
 */
package unnamed

import java.util.Comparator

class FirstFieldComparator : Comparator<Column> {
    override fun compare(lhs: Column, rhs: Column): Int {
        return compareNullable(lhs.name, rhs.name)
    }
}
