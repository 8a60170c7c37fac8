/*
 * Encodes and decodes values of kClass with the serializer registered for that class in the
 * encoder's or decoder's serializers module. The type-argument serializers are passed along to
 * that lookup. The lookup runs on every call, so whichever module is in use decides the result. If
 * no serializer is registered, both directions throw SerializationException with a message built
 * by oo5.e.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal class ContextualTypeSerializer<T : Any>(
    private val kClass: KClass<T>,
    typeArgumentsSerializers: Array<out KSerializer<*>>
) :
    KSerializer<T> {
    override val descriptor: SerialDescriptor =
        h71(buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL) {}, kClass)
    /**
     * Wrapped as a list once, because getContextual takes the type-argument serializers as a List.
     */
    private val serializers = typeArgumentsSerializers.asList()

    override fun deserialize(decoder: Decoder): T {
        val serial = decoder.serializersModule.getContextual(kClass, serializers)
            ?: throw SerializationException(oo5.e(kClass))
        return decoder.decodeSerializableValue(serial)
    }

    override fun serialize(encoder: Encoder, value: T) {
        val serial = encoder.serializersModule.getContextual(kClass, serializers)
            ?: throw SerializationException(oo5.e(kClass))
        encoder.encodeSerializableValue(serial, value)
    }
}
