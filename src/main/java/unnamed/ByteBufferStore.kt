/*
 * A growable byte buffer where position marks how many bytes are in use; copyBytes and getSize
 * report only that used prefix.
 */
package unnamed

class ByteBufferStore(var buffer: ByteArray, var position: Int) : BufferBase<ByteArray>() {
    override fun copyBytes(): ByteArray = buffer.copyOf(position)

    override fun ensureCapacity(capacity: Int) {
        val current = buffer
        if (current.size < capacity) {
            // Grow to at least double the current size
            val doubled = current.size * 2
            // With size 8, a capacity of 10 gives 16 and a capacity of 20 gives 20.
            buffer = current.copyOf(if (capacity < doubled) doubled else capacity)
        }
    }

    override fun getSize(): Int = position
}
