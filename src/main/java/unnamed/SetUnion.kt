/*
 * Collects every scope's names into one set. An empty input yields an empty set, and a null
 * names() from any scope returns null.
 */
package unnamed

import java.util.HashSet

fun unionOf(memberScopes: Iterable<MemberScope>): HashSet<Name>? {
    val result = HashSet<Name>()
    for (memberScope in memberScopes) {
        val names = memberScope.names() ?: return null
        CollectionUtils3.addAll(names, result)
    }
    return result
}
