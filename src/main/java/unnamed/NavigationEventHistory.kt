/*
 * Immutable snapshot of navigation entries with a pointer to the current one, validated on
 * construction and compared by value.
 */
package unnamed

/**
 * Ordered navigation history.
 *
 * @param mergedHistory history entries.
 * @param currentIndex index of the current entry in [mergedHistory], or -1 when [mergedHistory]
 * is empty.
 */
class NavigationEventHistory(
    val mergedHistory: List<NavigationEvent>,
    val currentIndex: Int
) {

    init {
        // Only two shapes pass: an empty list with -1, or an in-range index into a non-empty list;
        // an empty list with 0, or a two-entry list with -1, throws IllegalArgumentException.
        require(mergedHistory.isEmpty() && currentIndex == -1 ||
                currentIndex in mergedHistory.indices
        ) {
            "Invalid 'NavigationEventHistory' state: " +
                    " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty)." +
                    " Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    /**
     * Returns an empty history.
     */
    constructor() : this(
        emptyList(),
        -1
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        // List equality compares entries pairwise in order using NavigationEvent equality.
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so equal histories hash alike; the same list at index 2
        // versus 3 differs by 31.
        return mergedHistory.hashCode() + currentIndex * 31
    }

    override fun toString(): String {
        return "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
    }

}
