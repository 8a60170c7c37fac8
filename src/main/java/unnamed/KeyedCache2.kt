/*
 * Finds a stored instance holder by a string key built from a class, an optional prefix qualifier
 * and a suffix qualifier, held in a concurrent map.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class KeyedCache2(val settings: InjectionContainer) {
    val entries = ConcurrentHashMap<String, InstanceHolder<*>>()
    val keys = ConcurrentHashMap<Any, Any>()

    fun lookup(
        kClass: KClass<*>,
        prefix: KeyQualifier?,
        suffix: KeyQualifier,
    ): InstanceHolder<*>? {
        val builder = StringBuilder()
        kClass.appendFormatted(builder, ':')
        // A null prefix adds an empty string between the separators.
        val key = builder.formatKey(prefix?.value.orEmpty(), ':', suffix)

        return entries[key]
    }
}
