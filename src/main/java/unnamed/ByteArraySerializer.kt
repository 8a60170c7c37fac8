/*
 * Serializes byte arrays element by element: writeContent writes the first size bytes by index,
 * and readElement decodes one byte and appends it to a growable ByteBufferStore seeded by
 * toBuilder.
 */
package unnamed

object ByteArraySerializer : ArrayElementSerializer<Byte, ByteArray, ByteBufferStore>(ByteSerializer) {
    override fun writeContent(output: ElementWriter, value: ByteArray, size: Int) {
        for (i in 0 until size) {
            output.writeByte(descriptor, i, value[i])
        }
    }

    override fun readElement(decoder: ElementReader, index: Int, builder: ByteBufferStore) {
        val element = decoder.decodeByteElement(descriptor, index)
        // Capacity must grow before the write so the post-incremented size index stays inside
        // buffer.
        ArrayBuilderBase.ensureCapacityDefault(builder)
        builder.buffer[builder.size++] = element
    }

    override fun empty(): ByteArray = ByteArray(0)
    override fun collectionSize(content: ByteArray): Int = content.size
    override fun toBuilder(content: ByteArray): ByteBufferStore {
        val props = ByteBufferStore(content, content.size)
        props.buffer = content
        props.size = content.size
        props.ensureCapacity(10)
        return props
    }
}
