/*
 * Caches each KClass's JVM name in a concurrent map, so the name is read from the class once.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    private val nameCache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun getClassName(kClass: KClass<*>): String {
        val cachedResult = nameCache[kClass]

        return if (cachedResult != null) {
            cachedResult
        } else {
            // Two threads that miss at the same time both compute and store it, but they write the
            // same name.
            val className = kClass.java.name
            nameCache[kClass] = className
            className
        }
    }
}
