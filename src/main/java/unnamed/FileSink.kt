/*
 * Writes a segmented Buffer to a FileOutputStream. It consumes byteCount bytes from the head
 * segment by segment, checks the timeout before each chunk, and recycles each emptied segment.
 * flush and close pass straight to the stream.
 */
package unnamed

import java.io.FileOutputStream

internal class FileSink(
    private val out: FileOutputStream,
    private val timeout: Timeout
): ByteSink
{
    override fun write(source: Buffer, byteCount: Long)
    {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // With pos 10, limit 50 and 100 bytes remaining, 40 bytes are copied.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush()
    {
        out.flush()
    }

    override fun timeout(): Timeout = timeout

    override fun close()
    {
        out.close()
    }

    override fun toString() = "sink($out)"
}
