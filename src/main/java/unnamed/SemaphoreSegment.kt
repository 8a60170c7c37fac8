/*
 * A segment in a wo6 chain that owns an atomic slot array of ms6.f entries; g reports that same
 * size, and h writes ms6.e into one slot before calling i.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
        wo6<SemaphoreSegment>(id, prev, pointers) {
    @JvmField
    val e = AtomicReferenceArray<Any?>(ms6.f)

    override fun g(): Int = ms6.f

    // marks the slot as cancelled and notifies the segment
    override fun h(index: Int, context: CoroutineContext) {
        e.set(index, ms6.e)
        i()
    }

    override fun toString(): String = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
