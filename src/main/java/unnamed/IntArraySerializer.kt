/*
 * Serializes an unsigned int array collection as a sequence of inline int elements. Decoding goes
 * through a growable builder that is seeded from an existing collection or filled element by
 * element.
 */
package unnamed

internal object IntArraySerializer : ArraySerializerBase<UnsignedInt, UIntArrayCollection, UIntArrayBuilder>(UnsignedIntSerializer) {
    public override fun getSize(value: UIntArrayCollection): Int = value.storage.size

    public override fun newEmpty(): UIntArrayCollection = UIntArrayCollection(IntArray(0))

    public override fun toBuilder(value: UIntArrayCollection): UIntArrayBuilder {
        val storage = value.storage
        val builder = UIntArrayBuilder()
        // The builder takes the collection's storage array, and its position starts at the end so
        // new elements are appended after the existing ones.
        builder.buffer = storage
        builder.position = storage.size
        builder.ensureCapacity(10)
        return builder
    }

    public override fun readElement(reader: ElementReader, index: Int, builder: UIntArrayBuilder) {
        val value = reader.readInline(descriptor, index).readInt()
        // Grows the buffer if needed before writing at position and advancing it; for example, at
        // position 3 the value lands in slot 3 and position becomes 4.
        ArrayBuilderBase.ensureCapacityDefault(builder)
        builder.buffer[builder.position++] = value
    }

    public override fun ElementWriter.writeElements(value: UIntArrayCollection, size: Int) {
        val storage = value.storage
        // Writes only the first size elements, each one as an inline int at its own index.
        for (i in 0 until size) {
            writeInline(descriptor, i).writeInt(storage[i])
        }
    }
}
