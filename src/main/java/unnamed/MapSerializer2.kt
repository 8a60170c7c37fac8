/*
 * Serializes maps as a flat run of elements in which each key is immediately followed by its
 * value. serialize walks the collection through collectionSize and collectionIterator, writing
 * both halves of each entry. readElement decodes one key and then the value that must follow it
 * into the mutable builder.
 */
package unnamed

public abstract class MapSerializer2<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    @JvmField val keySerializer: KSerializer<Key>,
    @JvmField val valueSerializer: KSerializer<Value>
) : BaseCollectionSerializer<Map.Entry<Key, Value>, Collection, Builder>() {
    final override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder) {
        val map = builder
        val key = decoder.decodeSerializableElement(descriptor, index, keySerializer, null)
        val vIndex = decoder.decodeElementIndex(descriptor)
        // A value index other than index + 1 throws IllegalArgumentException; for example, a key
        // at 4 with a value reported at 6.
        require(vIndex == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $vIndex" }
        // For a repeated key with a non-scalar value kind, the new value is decoded with the
        // existing one passed in as the previous value. Scalar values and first occurrences are
        // decoded fresh and simply replace.
        map[key] = if (map.containsKey(key) && (valueSerializer.descriptor.kind !is ScalarKind)) decoder.decodeSerializableElement(
            descriptor,
            vIndex,
            valueSerializer,
            map.getOrThrow(key)
        )
        else decoder.decodeSerializableElement(descriptor, vIndex, valueSerializer, null)
    }

    final override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)

        val composite = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        // i advances twice per entry, so a map of 3 entries writes indices 0 to 5, with keys on
        // even indices.
        var i = 0
        while (iterator.hasNext()) {
            val entry = iterator.next()
            composite.encodeSerializableElement(descriptor, i++, keySerializer, entry.key)
            composite.encodeSerializableElement(descriptor, i++, valueSerializer, entry.value)
        }
        composite.endStructure(descriptor)
    }
}
