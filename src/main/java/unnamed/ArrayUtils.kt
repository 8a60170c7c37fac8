/*
 * Helpers for object arrays: one nulls out a slice, the other renders a slice as a bracketed,
 * comma-separated string.
 */
package unnamed

public object ArrayUtils {

    internal fun <E> clear(values: Array<E?>, from: Int, to: Int) {
        // from is inclusive and to is exclusive, so from >= to clears nothing.
        for (i in from until to) {
            values[i] = null
        }
    }

    internal fun arrayToString(
        values: Array<Any>,
        offset: Int,
        length: Int,
        collection: IndexedRemovableList
    ): String {
        // The capacity is only a starting size: for length 4 it reserves 4*3+2 = 14 chars and
        // grows past that as needed.
        val builder = StringBuilder(length * 3 + 2)
        builder.append('[')

        for (i in 0 until length) {
            if (i > 0) {
                builder.append(", ")
            }
            val p = values[offset + i]
            // Identity check: an element that is the collection itself prints a marker instead of
            // having its own toString called.
            if (p === collection) {
                builder.append("(this Collection)")
            } else {
                builder.append(p)
            }
        }
        return builder.append(']').toString()
    }
}
