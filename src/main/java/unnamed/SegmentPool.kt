package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A pool of unused segments, kept as singly-linked lists in buckets chosen by thread id.
 */
internal object SegmentPool {
    /** Singly-linked list of segments, one per bucket.  */
    val pool: Array<AtomicReference<Segment?>>

    val poolSize: Int

    /** Marker placed in a bucket while a thread is using it.  */
    val EMPTY = Segment(ByteArray(0), 0, 0, shared = false, owner = false)

    /**
     * Returns a new or reused segment.
     */
    fun obtain(): Segment {
        // poolSize is a power of two, so masking picks a bucket. For example, with 8 buckets
        // thread id 13 gives bucket 5.
        val i = (Thread.currentThread().id and (poolSize - 1).toLong()).toInt()
        val reference = pool[i]
        val a = EMPTY
        val first: Segment? = reference.getAndSet(a)
        if (first === a) {
            // The bucket is in use by another thread.
            return Segment()
        }

        if (first == null) {
            // The bucket is empty.
            reference.set(null)
            return Segment()
        }

        // Detach the head and put the rest of the list back.
        reference.set(first.next)
        first.next = null
        // limit held the bucket's running byte count. It is reset before the segment is handed
        // out.
        first.limit = 0
        return first
    }

    /**
     * Puts [vo] back into the pool.
     */
    fun recycle(vo: Segment) {
        if (vo.next != null || vo.prev != null) {
            RequirementErrors.fail("Failed requirement.")
        }
        if (vo.shared) return  // This segment cannot be recycled.

    val i = (Thread.currentThread().id and (poolSize - 1).toLong()).toInt()
        val reference = pool[i]
        val a = EMPTY
        val first: Segment? = reference.getAndSet(a)
        if (first === a) return  // The bucket is in use by another thread.
    // The head's limit is the bucket's pooled byte total. Each recycled segment adds 8192, up to
    // 65536.
    val byteCount = if (first != null) first.limit else 0
        if (byteCount >= 65536) {
            reference.set(first)
            return  // Pool is full.
        }
        vo.next = first
        vo.pos = 0
        vo.limit = byteCount + 8192
        reference.set(vo)
    }

    init {
        val processors = Runtime.getRuntime().availableProcessors()
        // The smallest power of two not below the processor count. For example, 6 processors give
        // highestOneBit(11) = 8 buckets.
        val highestOneBit = Integer.highestOneBit(processors * 2 - 1)
        poolSize = highestOneBit
        pool = Array(highestOneBit) { AtomicReference<Segment?>() }
    }
}
