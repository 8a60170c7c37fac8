package unnamed

object ComparableUtils {
    /**
     * It's like compareValues, but it assumes that the arguments are Comparable and can be null
     */
    fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
        // Same reference, including both null, compares equal; otherwise null sorts before any
        // value.
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }

        @Suppress("UNCHECKED_CAST")
        return (first as Comparable<Any>).compareTo(second)
    }
}
