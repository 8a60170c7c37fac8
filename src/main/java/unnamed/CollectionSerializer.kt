/*
 * Writes a collection as its size followed by each element in iterator order through
 * elementSerializer. Reading decodes one indexed element at a time and hands it to insert on the
 * builder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

public abstract class CollectionSerializer<Element : Any?, Collection, Builder>(
    public val elementSerializer: KSerializer<Element>
) : AbstractCollectionSerializer<Element, Collection, Builder>() {

    public abstract fun insert(index: Int, builder: Builder, element: Element)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder) {
        insert(index, builder, decoder.decodeSerializableElement(descriptor, index, elementSerializer, null))
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = value.collectionSize()
        val compositeEncoder = encoder.beginCollection(descriptor, size)
        val iterator = value.collectionIterator()
        // Exactly collectionSize() elements are pulled from the iterator, so that size must match
        // what the iterator yields.
        repeat(size) {
            compositeEncoder.encodeSerializableElement(descriptor, it, elementSerializer, iterator.next())
        }
        compositeEncoder.endStructure(descriptor)
    }
}
