/*
 * Streams data through an okio DeflaterSink into an in-memory Buffer. Closing this object closes
 * that sink.
 */
package unnamed

import okio.Buffer
import okio.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

class CompressingSink(
    val nowrap: Boolean
) : Closeable {
    private val deflatedBytes = Buffer()
    /**
     * Level -1 is the default compression level, and true produces raw deflate data with no zlib
     * header or checksum.
     */
    private val deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink(deflatedBytes, deflater)
    override fun close() {
        deflaterSink.close()
    }

}
