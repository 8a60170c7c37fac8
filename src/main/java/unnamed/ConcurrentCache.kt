/*
 * Holds a thread-safe map keyed by Marker objects, which compare by identity.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ConcurrentCache {

    val cache: ConcurrentHashMap<Marker<*>, Any> = ConcurrentHashMap(16)

    class Marker<T>
}
