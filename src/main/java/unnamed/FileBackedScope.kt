/*
 * Reads a value of type T from a file. After close(), every further load fails with
 * IllegalStateException.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

open class FileBackedScope<T>(
    @JvmField val file: File,
    @JvmField val serializer: DataStoreSerializer<T>
) : SuspendingSource<T> {
    /**
     * Atomic, so a close on one thread is seen by a load on another.
     */
    @JvmField
    val closed = AtomicBoolean(false)

    override suspend fun load(): T? {
        check(!closed.get()) { "This scope has already been closed." }

        return file.withFileRetry(FileReadBlock(this, null))
    }

    override fun close() {
        closed.set(true)
    }
}
