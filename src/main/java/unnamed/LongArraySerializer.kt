/*
 * Serializes a LongArray element by element. Decoding fills a builder, and encoding writes the
 * first size values.
 */
package unnamed

public class LongArraySerializer(tSerializer: KSerializer<Long>) : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(tSerializer) {
    /** Общий экземпляр сериализатора */
    public companion object {
        public val instance: LongArraySerializer = LongArraySerializer(LongSerializer)
    }

    override fun collectionSize(collection: LongArray): Int = collection.size
    override fun readElement(decoder: ElementReader, index: Int, builder: LongArrayBuilder) {
        builder.append(decoder.readLong(descriptor, index))
    }

    override fun toBuilder(collection: LongArray): LongArrayBuilder {
        val builder = LongArrayBuilder()
        // The builder takes this array itself as its data, not a copy.
        builder.data = collection
        builder.size = collection.size
        // Called with 10 before decoding appends more elements after the existing ones.
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): LongArray = LongArray(0)
    override fun writeContent(encoder: ElementWriter, value: LongArray, size: Int) {
        // Only indices below size are written, so extra array slots are never encoded.
        for (i in 0 until size) encoder.writeLong(descriptor, i, value[i])
    }
}
