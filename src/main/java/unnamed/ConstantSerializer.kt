/*
 * Serializes a fixed value as an empty object structure, and decoding always returns that same
 * value, whatever the input.
 */
package unnamed

internal class ConstantSerializer<T : Any>(private val value: T) : KSerializer<T> {
    private val annotations: List<Annotation> = emptyList()

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(value::class.java.name, StructureKind.OBJECT) {
            annotations = this@ConstantSerializer.annotations
        }
    }

    override fun deserialize(decoder: Decoder): T {
        decoder.decodeStructure(descriptor) {
            // An object has no elements, so decoding must be done right away
            val index = decodeElementIndex(descriptor)
            // decodeElementIndex must report -1 (DECODE_DONE) at once; any element index means the
            // input has fields this object cannot hold.
            if (index != -1)
                throw SerializationException("Unexpected index $index")
        }
        return value
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
