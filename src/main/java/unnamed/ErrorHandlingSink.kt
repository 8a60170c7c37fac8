/*
 * Wraps a sink so that I/O failures go to the onError callback instead of propagating. After the
 * first failure, writes discard their bytes and flushes do nothing, but close still tries the
 * delegate and may report again.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import okio.Buffer
import unnamed.ForwardingSink
import okio.Sink

internal class ErrorHandlingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var hasFailed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Skipping drains the source as a real write would, and throws EOFException if source
        // holds fewer than byteCount bytes.
        if (hasFailed) return source.skip(byteCount)

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun flush() {
        if (hasFailed) return

        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
