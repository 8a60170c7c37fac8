package unnamed

import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okio.Buffer
import unnamed.Segment
import unnamed.SegmentPool
import unnamed.Source
import okio.Timeout

/**
 * openCount counts the open sources. closeResource runs once, on whichever comes last: the file's
 * close or its last source's close.
 */
abstract class ReferenceCountedFile: Closeable {

    val lock = ReentrantLock()
    var openCount = 0
    var closed = false

    /** Reads up to [byteCount] bytes at [fileOffset] into [array]; returns -1 at the end of the file. */
    abstract fun readAt(
        fileOffset: Long,
        array: ByteArray,
        arrayOffset: Int,
        byteCount: Int,
    ): Int

    /** Returns the size of the file. */
    abstract fun fetchSize(): Long

    /** Releases the file once it and all of its sources are closed. */
    abstract fun closeResource()

    /** Returns a new source that reads starting at [position]. */
    fun openAt(position: Long): OffsetSource {
        lock.withLock {
            check(!closed) { "closed" }
            openCount++
        }
        return OffsetSource(this, position)
    }

    /** Returns the logical size of the file. */
    fun size(): Long {
        // Throws once the file is closed, even while sources are still open.
        lock.withLock {
            check(!closed) { "closed" }
        }
        return fetchSize()
    }

    /**
     * Note that this closes the file, but not its sources. The file is released once the last
     * open source is closed too.
     */
    final override fun close() {
        lock.withLock {
            if (closed) return
            closed = true
            // Sources are still open, so the last OffsetSource.close releases the resource
            // instead.
            if (openCount != 0) return
        }
        closeResource()
    }

    class OffsetSource(
        val owner: ReferenceCountedFile,
        var position: Long,
    ): Source {
        var closed = false

        override fun timeout() = Timeout.NONE

        override fun read(
            sink: Buffer,
            byteCount: Long,
        ): Long {
            // Throws IllegalStateException after close and IllegalArgumentException for a negative
            // byteCount.
            check(!closed) { "closed" }
            require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

            val startPosition = position
            var currentPosition = startPosition
            val endPosition = currentPosition + byteCount
            while (currentPosition < endPosition) {
                // writableSegment(1) leaves at least one free byte. With limit 8000 and a SIZE of
                // 8192, at most 192 bytes are read into it.
                val segment = sink.writableSegment(1)
                val toCopy = minOf(endPosition - currentPosition, (Segment.SIZE - segment.limit).toLong())
                val read =
                    owner.readAt(
                        fileOffset = currentPosition,
                        array = segment.data,
                        arrayOffset = segment.limit,
                        byteCount = toCopy.toInt(),
                    )
                if (read == -1) {
                    // Unlinks and recycles a segment added for this read that got no bytes, so the
                    // sink keeps no empty segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop()
                        SegmentPool.recycle(segment)
                    }
                    // Returns -1 only when EOF comes before any byte. A byteCount of 0 returns 0.
                    if (startPosition == currentPosition) {
                        return -1 // We didn't read anything before EOF.
                    }
                    break
                }
                segment.limit += read
                currentPosition += read.toLong()
                sink.size += read.toLong()
            }

            // Advancing position makes the next read continue where this one stopped.
            val totalRead = currentPosition - startPosition
            if (totalRead != -1L) {
                position += totalRead
            }
            return totalRead
        }

        override fun close() {
            if (closed) return
            closed = true
            with(owner) {
                lock.withLock {
                    openCount--
                    if (openCount != 0 || !closed) return
                }
                closeResource()
            }
        }
    }
}
