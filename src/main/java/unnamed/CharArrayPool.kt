/*
 * Reuses char arrays: recycle keeps an array only while the pooled lengths stay under
 * ArrayPoolLimits.MAX_POOL_SIZE, and obtain returns the most recently recycled array or a new one,
 * both locking on this instance.
 */
package unnamed

open class CharArrayPool {
    private val pool: ArrayDeque<CharArray> = ArrayDeque()

    private var pooledSize = 0

    fun recycle(charArray: CharArray) {
        synchronized(this) {
            // An array that would bring the total to the limit or past it is not kept.
            if (charArray.size + pooledSize < ArrayPoolLimits.MAX_POOL_SIZE) {
                pooledSize += charArray.size
                pool.addLast(charArray)
            }
        }
    }

    fun obtain(arraySize: Int): CharArray {
        val value: CharArray?

        synchronized(this) {
            // The last pooled array is taken whatever its length; only when the pool is empty does
            // obtain create an array of exactly arraySize.
            value = if (pool.isEmpty()) { null } else { pool.removeLast() }
            if (value != null) { pooledSize -= value.size }
        }

        return value ?: CharArray(arraySize)
    }
}
