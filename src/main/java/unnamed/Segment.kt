/*
 * A node in a circular doubly linked list that wraps a byte array of 8192 bytes; the readable
 * bytes lie between pos and limit. Shared copies reuse the same array, so only an owner may be
 * written to, and a shared sink is never compacted.
 */
package unnamed

internal class Segment {
    val data: ByteArray

    var pos: Int = 0

    var limit: Int = 0

    var shared: Boolean = false

    val owner: Boolean

    var next: Segment? = null

    var prev: Segment? = null

    constructor() {
        this.data = ByteArray(8192)
        this.owner = true
        this.shared = false
    }

    constructor(
            data: ByteArray,
            pos: Int,
            limit: Int,
            shared: Boolean,
            owner: Boolean
    ) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    fun pop(): Segment? {
        // Null when this was the only node, since next then points back to itself.
        val result = next.takeUnless { it === this }
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // Requires this node to already be in a circular list.
        next!!.prev = segment
        next = segment
    }

    fun sharedCopy(): Segment {
        // Marks this side shared as well, so a write into it never shifts bytes the copy still
        // reads.
        shared = true
        return Segment(data, pos, limit, true, false)
    }

    fun writeTo(sink: Segment, byteCount: Int) {
        val sinkData = sink.data
        if (!sink.owner) throw IllegalStateException("only owner can write")
        // Example: pos 500, limit 8100, writing 200 overflows, so the 7600 readable bytes move to
        // the front and the write ends at limit 7800.
        if (sink.limit + byteCount > 8192) {
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            sinkData.copyRangeBytes(destination = sinkData, destStartIndex = 0, startIndex = sink.pos,
                    endIndex = sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyRangeBytes(destination = sinkData, destStartIndex = sink.limit, startIndex = pos,
                endIndex = pos + byteCount)

        sink.limit += byteCount
        pos += byteCount
    }
}
