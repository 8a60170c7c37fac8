/*
 * Reduces a collection group by group. It repeatedly takes the first remaining element's
 * overridable group. An element alone in its group, with nothing set aside, is kept as is.
 * Otherwise the group's most specific member is kept, together with the set-aside elements and
 * every member the leader is not more specific than. extractOverridableGroup must drain
 * tempCollection, because nothing else here removes from it.
 */
package unnamed

import java.util.LinkedList

fun <H> Collection<H>.groupCompatible(keySelector: (H) -> FunctionDescriptor2): Collection<H> {
    if (this.size <= 1) return this
    val tempCollection = LinkedList(this)
    val result = CompactSet<H>()

    while (tempCollection.isNotEmpty()) {
        val key = tempCollection.first()

        val left = CompactSet<H>()
        val compatible = key.extractOverridableGroup(tempCollection, keySelector) { left += it }
        if (compatible.size == 1 && left.isEmpty()) {
            result += compatible.single()
            continue
        }

        val leader = compatible.selectMostSpecific(keySelector)

        val leaderKey = keySelector(leader)

        for (h in compatible) {
            val hKey = keySelector(h)
            // Only an explicit false adds the member, so a null result drops it.
            if (leaderKey.isMoreSpecific(hKey) == false) {
                left.add(h)
            }
        }
        if (left.isNotEmpty()) {
            result.addAll(left)
        }
        result.add(leader)
    }

    return result
}
