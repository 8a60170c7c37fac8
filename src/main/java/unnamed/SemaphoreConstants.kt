/*
 * Shared semaphore markers and tuning values; the spin limit and segment size can be set by system
 * properties, with defaults 100 and 16.
 */
package unnamed

object SemaphoreConstants {
    @JvmField
    val MAX_SPIN_CYCLES: Int = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    @JvmField
    val PERMIT = Symbol("PERMIT")

    @JvmField
    val TAKEN = Symbol("TAKEN")

    @JvmField
    val BROKEN = Symbol("BROKEN")

    @JvmField
    val CANCELLED = Symbol("CANCELLED")

    @JvmField
    val SEGMENT_SIZE: Int = systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
}
