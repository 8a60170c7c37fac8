package unnamed

/** The branch a `when` over a closed set of cases can never take. */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranch(): Nothing = fail()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = fail()
}
