/*
 * Stores one segment of a channel's cells, SEGMENT_SIZE of them, with each cell's element and
 * state kept side by side in one atomic array. Cancellation of a waiting sender or receiver enters
 * through onCancelledRequest. It moves the cell's state to an interrupted marker by
 * compare-and-set, clears the element and reports the removal to the owner channel and the base
 * segment.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class ChannelSegment<E>(
    id: Long, prev: ChannelSegment<E>?,
    @JvmField val owner: Channel<E>?,
    pointers: Int
) : Segment<ChannelSegment<E>>(id, prev, pointers) {
    /**
     * Cell i keeps its element at 2*i and its state at 2*i+1, so cell 3 uses entries 6 and 7.
     */
    @JvmField val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)
    
    override val numberOfSlots: Int get() = SEGMENT_SIZE
    
    override fun onCancelledRequest(index: Int, context: CoroutineContext) {
        // indices from SEGMENT_SIZE on address the sender side of a slot
        val isSender = index >= SEGMENT_SIZE
        // Example: index SEGMENT_SIZE + 2 means the sender side of cell 2.
        val idx = if (isSender) index - SEGMENT_SIZE else index
        slots.get(idx * 2)
        while (true) {
            val current = getState(idx)
            if (current is Waiter || current is WaiterEB) {
                // A failed compare-and-set means another thread changed the state, so the loop
                // rereads it instead of overwriting.
                if (!compareAndSetState(idx, current, if (isSender) INTERRUPTED_SND else INTERRUPTED_RCV)) continue
                setElement(idx, null)
                // It passes !isSender, so only a cancelled receiver notifies the owner; both sides
                // still call remove.
                onSlotRemoved(idx, !isSender)
                if (isSender) owner!!
                return
            }
            when {
                current === INTERRUPTED_SND || current === INTERRUPTED_RCV -> {
                    setElement(idx, null)
                    if (isSender) owner!!
                    return
                }
                // These are transient states that another thread is resolving, so the loop spins
                // until they settle.
                current === RESUMING_BY_EB || current === RESUMING_BY_RCV -> continue
                current === DONE_RCV || current === BUFFERED || current === CHANNEL_CLOSED -> return
                else -> {
                    reportUnexpected(current, "unexpected state: ")
                    return
                }
            }
        }
    }
    
    fun onSlotRemoved(index: Int, remove: Boolean) {
        // The channel-wide cell number is id * SEGMENT_SIZE + index; for example, cell 5 of
        // segment 2 gives 2 * SEGMENT_SIZE + 5.
        if (remove) owner!!.onSegmentSlotRemoved(id * SEGMENT_SIZE + index)
        remove()
    }

    fun setElement(index: Int, value: Any?) = slots.set(index * 2, value)

    fun compareAndSetState(index: Int, from: Any?, to: Any?): Boolean =
        slots.compareAndSet(index * 2 + 1, from, to)

    fun getState(index: Int): Any? = slots.get(index * 2 + 1)

    fun setState(index: Int, value: Any?) = slots.set(index * 2 + 1, value)
}
