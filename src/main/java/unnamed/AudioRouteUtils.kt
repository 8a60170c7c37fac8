/*
 * Finds, or lazily appends, the segment holding a given id in a concurrently linked chain, and
 * maps optional audio devices to audio routes. findSegment advances through each segment's next
 * link, which is read and compare-and-set through LinkedNode.nextUpdater. The chain can end in
 * closedSentinel, which stops the search.
 */
package unnamed

import com.twilio.audioswitch.AudioDevice

val closedSentinel = AngleWrapper("CLOSED")

/**
 * Returns either a Segment or closedSentinel. Example: starting at a segment with id 3 and no
 * successors, a search for id 5 creates and links segment 4, then segment 5, and returns 5. A
 * removed segment is also skipped, even when its id is already large enough.
 */
fun findSegment(startSegment: Segment, id: Long, create: (Long, Segment) -> Segment): Any {
    var cur: Segment = startSegment
    loop@while (cur.id < id || cur.isRemoved()) {
        val nextUpdater = LinkedNode.nextUpdater
        val next = nextUpdater.get(cur)
        if (next === closedSentinel) return closedSentinel
        if (next != null) {
            cur = next as Segment
            continue@loop
        }
        // If the compare-and-set below loses, this segment is dropped and the segment linked by
        // the other thread is followed instead.
        val newSegment = create(cur.id + 1, cur)
        // Once another thread has linked a segment first, retry from the current one
        do {
            if (nextUpdater.compareAndSet(cur, null, newSegment)) {
                if (cur.isRemoved()) {
                    // After the new segment is linked, a segment already marked removed gets
                    // remove() called again.
                    cur.remove()
                }
                cur = newSegment
                continue@loop
            }
        } while (nextUpdater.get(cur) == null)
    }

    return cur
}

fun AudioDevice?.toAudioRoute() = when (this) {
    is AudioDevice.Earpiece -> AudioRoute.EARPIECE
    is AudioDevice.Speakerphone -> AudioRoute.SPEAKERPHONE
    is AudioDevice.BluetoothHeadset -> AudioRoute.BLUETOOTH_HEADSET
    is AudioDevice.WiredHeadset -> AudioRoute.WIRED_HEADSET
    // A null device has its own route rather than an exception.
    null -> AudioRoute.NONE
}
