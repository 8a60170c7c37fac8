/*
 * Growable double buffer; build returns a copy trimmed to the current size.
 */
package unnamed

internal class DoubleArrayBuilder : PrimitiveArrayBuilder<DoubleArray>() {

    private var values = DoubleArray(0)

    private var size = 0

    override fun size(): Int = size

    override fun ensureCapacity(capacity: Int) {
        values.also { current ->
            if (current.size < capacity) {
                // Grows to the larger of the request and twice the length, e.g. length 4 asked for
                // 5 becomes 8.
                values = values.copyOf(
                    maxOf(capacity, 2 * current.size)
                )
            }
        }
    }

    override fun build(): DoubleArray = values.copyOf(size)
}
