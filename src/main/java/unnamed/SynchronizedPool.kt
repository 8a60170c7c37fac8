package unnamed

/**
 * Concrete implementation of [ObjectPool] whose interactions are all thread safe.
 */
class SynchronizedPool<T : Any>(size: Int) : ObjectPool<T>(size) {
    /**
     * One lock guards both acquire and release, so pool calls here are serialized.
     */
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(obj: T): Boolean {
        synchronized(lock) { return super.release(obj) }
    }
}
