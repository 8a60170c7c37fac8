/*
 * Pairs an engine and a class finder with a concurrent map of sessions keyed by TypeRegistryKey.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class SessionRegistry(val engine: ClientEngine, val store: ClassLoaderClassFinder) {
    val sessions: ConcurrentHashMap<TypeRegistryKey, SessionEntry> = ConcurrentHashMap()
}
