/*
 * Declares an interface with two lookups keyed by mq2, one of them filtered by a yy4 predicate.
 */
package unnamed

interface cj5 {
    fun b(fqName: mq2): List<aj5>
    fun o(fqName: mq2, nameFilter: (yy4) -> Boolean): Collection<mq2>
}
