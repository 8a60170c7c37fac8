/*
 * Lock-free queue built as a chain of QueueSegment objects. The current segment sits in one
 * volatile field that is changed only by compare-and-set. Each operation works on the current
 * segment, and when that segment refuses, it moves the field to cur.next() and retries. A lost
 * compare-and-set race simply re-reads the field.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E> {

    companion object {
        private val curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur\$volatile")
    }

    @Volatile private var `_cur$volatile`: Any? = QueueSegment<E>(8, false)

    fun addLast(element: Runnable): Boolean {
        while (true) {
            val cur = curUpdater.get(this) as QueueSegment<E>
            val status = cur.tryAddLast(element)
            when (status) {
                0 -> return true
                1 -> {
                    // Status 1 means this segment cannot take the element, so the loop moves on to
                    // the next segment.
                    curUpdater.compareAndSet(this, cur, cur.next())
                    continue
                }

                // Status 2 rejects the element without retrying.
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = curUpdater.get(this) as QueueSegment<E>
            if (cur.tryClose()) break
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun size(): Int {
        val cur = curUpdater.get(this) as QueueSegment<E>
        // Counts only the current segment. Masking the difference keeps the count right across
        // wraparound: for example, an upper field of 2 and a lower field of 1073741822 give 4.
        val state = QueueSegment.stateUpdater.get(cur)
        // Difference of the two 30-bit indices packed in the segment state
        return (((state and 0xfffffffc0000000L) shr 30).toInt() - (state and 0x3fffffffL).toInt()) and 0x3fffffff
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = curUpdater.get(this) as QueueSegment<E>
            val result = cur.removeFirstOrNull()
            // CLOSED means this segment is used up, so the loop moves on to the next one.
            if (result !== QueueSegment.CLOSED) return result as E?
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

}
