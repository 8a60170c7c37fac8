/*
 * read fills the caller's buffer and appends the same bytes to sink. close drains what is left
 * through this source before closing it. Because of the closed flag, timedOut or sink.close runs
 * at most once per instance.
 */
package unnamed

import java.io.IOException

/**
 * Copies everything read from [source] into [sink] and reports a failed or unfinished read
 * through [onNoMoreData].
 */
class TimeoutSource(
    val source: BufferedSource,
    val onNoMoreData: HttpCache.TimeoutCallback,
    val sink: Sink
) : Source {
    var closed = false

    @Throws(IOException::class)
    override fun close() {
        if (!closed) {
            var success: Boolean
            try {
                // Drains through read, so the remaining bytes still reach sink. A false result or
                // an exception counts as unfinished.
                success = StreamUtils.discard(this, 100)
            } catch (e: IOException) {
                success = false
            }
            if (!success) {
                closed = true
                onNoMoreData.timedOut()
            }
        }
        // source is closed whatever the drain outcome.
        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        var bytesRead: Long
        try {
            bytesRead = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                onNoMoreData.timedOut()
            }
            throw e
        }

        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                this.sink.close()
            }
            return -1L
        }

        // The new bytes are the last bytesRead bytes of sink. For example, a buffer holding 10
        // bytes that reads 5 more gives size 15, so bytes are copied from offset 10 with length 5.
        sink.copyTo(this.sink.buffer, sink.size - bytesRead, bytesRead)
        // Full segments are pushed on to the underlying sink now rather than at close.
        this.sink.emitCompleteSegments()
        return bytesRead
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }
}
