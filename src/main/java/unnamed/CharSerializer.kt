/*
 * Serializes a Char as a single primitive char value, handing each direction straight to the
 * encoder's encodeChar or the decoder's decodeChar.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Char] values, described as the primitive "kotlin.Char".
 */
object CharSerializer : KSerializer<Char> {

    /**
     * Built once for the singleton and returned by descriptor on every access.
     */
    private val serialDescriptor: ku5 =
        ku5(
            "kotlin.Char",
            PrimitiveKind.CHAR
        )

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun deserialize(decoder: Decoder): Char {
        return decoder.decodeChar()
    }

    override fun serialize(encoder: Encoder, value: Char) {
        encoder.encodeChar(value)
    }
}
