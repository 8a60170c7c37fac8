package unnamed

/**
 * An analytics back end that buffers events and sends them on flush.
 */
interface LifecycleListener {
    fun flush()
}
