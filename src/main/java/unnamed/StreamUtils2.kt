/*
 * Moves stream data in 8 KB chunks. copyTo pumps an input stream into an output stream until end
 * of stream and returns the number of bytes copied, and readBytes uses it to load a whole stream
 * into memory. Neither method closes a stream.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

object StreamUtils2 {
    val defaultInstance = StreamDefaults()

    fun copyTo(stream: InputStream, stream1: OutputStream): Long {
        val bs = ByteArray(8192)
        var read = stream.read(bs)
        var l = 0L
        // read returns -1 at end of stream; a zero-byte read keeps the loop going.
        while (read >= 0) {
            stream1.write(bs, 0, read)
            l += read.toLong()
            read = stream.read(bs)
        }
        return l
    }

    fun readBytes(stream: InputStream): ByteArray {
        // The initial capacity is the larger of 8192 and available().
        val stream1 = ByteArrayOutputStream(Math.max(8192, stream.available()))
        copyTo(stream, stream1)
        return stream1.toByteArray()
    }
}
