/*
 * Declares a closeable, flushable destination whose writes take a byte count from a DataBuffer,
 * and which exposes an IoTimeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface ByteSink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: DataBuffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): IoTimeout

    @Throws(IOException::class)
    override fun close()
}
