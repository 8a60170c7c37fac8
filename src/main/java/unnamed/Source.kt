/*
 * Declares a closeable source that reads bytes into a Buffer, with a Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

interface Source : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout
}
