package unnamed

abstract class SortKey(
    private val name: String,
    val enabled: Boolean
) {
    // if LHS is greater then positive, if smaller then negative, 0 if the same, null if they can't be compared
    open fun compareRank(other: SortKey): Int? {
        if (this === other) return 0 // reflexive

        val lhsRank = SortKeyRanks.ranks[this]
        val rhsRank = SortKeyRanks.ranks[other]
        // Keys missing from SortKeyRanks, or with equal ranks, give null (incomparable), not 0.
        if ((lhsRank != null && rhsRank != null) && !lhsRank.equals(rhsRank)) {
            // For example, ranks 3 and 1 give 2.
            return lhsRank - rhsRank
        }

        return null
    }

    open fun getName() = name
    open fun canonical(): SortKey = this

    final override fun toString() = getName()
}
