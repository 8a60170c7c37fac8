/*
 * Reads a loosely typed JSON flag into a Boolean and always writes it back as a plain boolean, so
 * a flag that came as 1 goes out as true.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/**
 * A flag of the SolleBex config, which may come as true/false, "true"/"false" or 1/0; anything
 * else reads as false.
 */
object BooleanFieldSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BooleanFieldSerializer", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // Formats other than JSON decode a strict boolean, without the lenient cases.
        if (decoder !is JsonDecoder) return decoder.decodeBoolean()
        // An object or array reads as false.
        val element = decoder.decodeJsonElement() as? JsonPrimitive ?: return false
        // Example: true gives true, 1 gives true, 0 or 2 give false, and "yes" or null fall
        // through every step to false.
        return element.booleanOrNull
            ?: element.content.toBooleanStrictOrNull()
            ?: (element.intOrNull == 1)
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
