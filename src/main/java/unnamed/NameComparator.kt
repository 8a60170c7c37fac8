/*
 * Orders items by name; arguments that are not NamedItem throw ClassCastException.
 */
package unnamed

import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareNullable((o1 as NamedItem).name, (o2 as NamedItem).name)
    }
}
