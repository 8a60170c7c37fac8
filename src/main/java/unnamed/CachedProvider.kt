/*
 * Lazily builds one MutableFlowHolder per class through the factory. Each entry is held behind a
 * soft reference, so the garbage collector may drop it and the next get rebuilds it.
 */
package unnamed

import java.lang.ref.SoftReference
import kotlin.reflect.KClass

class CachedProvider<T : Any>(val factory: (KClass<*>) -> MutableFlowHolder<T>) : Provider<T> {
    val cache = ClassValueCache<CacheEntry<T>>()

    override fun get(kClass: KClass<Any>): MutableFlowHolder<T>? {
        val softCache = cache.get(kClass.java) as SoftCache
        var entry = softCache.reference.get()
        if (entry == null) {
            // Re-reading under the lock keeps two threads that both saw a cleared reference on the
            // same SoftCache from both invoking the factory.
            synchronized(softCache) {
                entry = softCache.reference.get()
                if (entry == null) {
                    entry = CacheEntry(factory(kClass))
                    softCache.reference = SoftReference(entry)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (entry as CacheEntry<T>).value
    }
}
