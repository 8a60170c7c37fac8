/*
 * A two-descriptor predicate that returns false for every pair.
 */
package unnamed

object FalseBinaryPredicate : (Descriptor, Descriptor) -> Boolean {
    override fun invoke(p1: Descriptor, p2: Descriptor): Boolean = false
}
