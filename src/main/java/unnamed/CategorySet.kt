/*
 * Value type made of a set of category markers and an optional parent element, compared and hashed
 * by both parts; EMPTY has no markers and no parent.
 */
package unnamed

class CategorySet constructor(
                                            private val categories: Set<CategoryMarker>,
                                            private val parent: CoroutineElement?
) {
    class CategoryMarker {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryMarker) return false
            // Any two CategoryMarker instances are equal, so a marker carries no identity of its
            // own in comparisons.
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        return other is CategorySet
                && (other.categories == categories && other.parent == parent)
    }

    override fun hashCode(): Int {
        // Seeds with the set's hash plus 1517, then multiplies by 41 and adds the parent's hash,
        // or 0 for a null parent.
        var result = categories.hashCode() + 1517
        result = result * 41 + (parent?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Built from an empty list, so it has no markers; an empty set hashes to 0, giving (0 +
         * 1517) * 41 = 62197.
         */
        val EMPTY: CategorySet = CategorySet(ArrayList<CategoryMarker>().toSet(), null)
    }
}
