/*
 * Maps lists of KTypeWrapper to a cached Result, success or failure, in a concurrent map.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

@PublishedApi
internal class PagedResultCache<T> {
    val cache = ConcurrentHashMap<List<KTypeWrapper>, Result<MutableFlowHolder<T>>>()
}
