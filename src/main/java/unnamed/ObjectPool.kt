/*
 * Fixed-capacity stack of reusable instances. release pushes onto the array's end, and acquire
 * pops the most recently released instance or returns null when empty.
 */
package unnamed

/**
 * Simple [Pool] that keeps released instances in an array.
 */
internal open class ObjectPool<T : Any>(maxPoolSize: Int) : Pool<T> {
    val pool: Array<Any?>
    var size = 0

    /**
     * Capacity must be positive. Otherwise the failure is logged and construction throws.
     */
    init {
        if (maxPoolSize > 0) {
            pool = arrayOfNulls<Any>(maxPoolSize)
        } else {
            Logger2.fail("The max pool size must be > 0")
            throw NullPointerException()
        }
    }

    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex]!! as T
            // Clearing the slot means the pool no longer holds the handed-out instance.
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        // Check that the instance hasn't already been put into this pool.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                CoroutineErrors.fail("Already in the pool!")
                return false
            }
        }

        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            // When the array is full, the instance is not kept and the caller gets false.
            false
        }
    }
}
