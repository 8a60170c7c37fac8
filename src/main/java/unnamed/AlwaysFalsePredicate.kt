/*
 * Predicate that returns false for every argument it receives.
 */
package unnamed

internal object AlwaysFalsePredicate : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean  = false
}
