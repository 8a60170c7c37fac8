/*
 * Holds one ProviderHolder per CallSessionKey, created on first lookup and kept in insertion
 * order.
 */
package unnamed

internal class CallSessionStore {
    val sessions = LinkedHashMap<CallSessionKey, ProviderHolder>()

    fun getOrCreateSession(key: CallSessionKey): ProviderHolder = sessions.getOrPut(key) {
        ProviderHolder(key)
    }

    fun removeSessionsByName(name: String): List<ProviderHolder> {
        // Keys are copied first so removal never alters the key set being iterated.
        val keys = sessions.keys.filter { it.name == name }
        return keys.mapNotNull { key -> sessions.remove(key) }
    }

    fun removeSession(key: CallSessionKey): ProviderHolder? = sessions.remove(key)
}
