package unnamed

/**
 * Supplies three navigation targets, one per method, none parameterized.
 */
interface NavigationTargets {
    fun first(): NavigationTarget
    fun second(): NavigationTarget
    fun third(): NavigationTarget
}
