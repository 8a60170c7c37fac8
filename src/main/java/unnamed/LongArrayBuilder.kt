/*
 * Collects longs into a growable buffer, and build returns a copy cut to the used length.
 */
package unnamed

class LongArrayBuilder(var buffer: LongArray) : PrimitiveArrayBuilder<LongArray>() {
    var position = 0

    override fun getSize(): Int = position

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // For example, with a size of 4, requiring 5 grows the buffer to 8, while requiring 20
            // grows it to exactly 20.
            buffer = buffer.copyOf(kotlin.comparisons.maxOf(buffer.size * 2, requiredCapacity))
        }
    }

    override fun build(): LongArray = buffer.copyOf(position)
}
