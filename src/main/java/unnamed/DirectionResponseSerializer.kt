/*
 * Converts DirectionResponse to and from its string value for kotlinx.serialization as a primitive
 * string. Decoding never throws: an unknown string or any decode exception yields INBOUND.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.DirectionResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DirectionResponseSerializer : KSerializer<DirectionResponse> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DirectionResponseSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DirectionResponse {
        return try {
            // Each entry's value is compared and the first match wins; a string that no entry
            // carries falls back to INBOUND.
            return decoder.decodeString().let { value ->
                DirectionResponse.entries.firstOrNull { it.value == value }
                    ?: DirectionResponse.INBOUND
            }
        } catch (e: Exception) {
            // The exception is printed, not rethrown, so malformed input still yields a value.
            e.printStackTrace()
            DirectionResponse.INBOUND
        }
    }

    override fun serialize(encoder: Encoder, value: DirectionResponse) {
        encoder.encodeString(value.value)
    }
}
