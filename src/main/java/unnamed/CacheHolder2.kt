/*
 * Base class giving subclasses a shared concurrent string-to-int map and an atomic counter.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

abstract class CacheHolder2<K, V> {
    val cache = ConcurrentHashMap<String, Int>()
    val counter = AtomicInteger(0)
}
