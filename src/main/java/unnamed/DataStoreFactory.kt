/*
 * Bundles a serializer, a corruption handler and a file producer for values of T. The companion
 * holds a set and a lock object shared by all instances.
 */
package unnamed

import java.io.File

class DataStoreFactory<T>(
    val serializer: DataStoreSerializer<T>,
    val corruptionHandler: Function1<File, CorruptionHandlerResult>,
    val fileProducer: Function0<File>
) {

    companion object {
        val activeFiles: MutableSet<Any> = LinkedHashSet()
        val lock: Any = Any()
    }
}
