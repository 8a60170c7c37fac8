/*
 * Writes a ProviderResponse as its integer code, and reads it back by matching that code against
 * ProviderResponse.all().
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.ProviderResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ProviderResponseSerializer : KSerializer<ProviderResponse> {
    override fun deserialize(decoder: Decoder): ProviderResponse = try {
        val code = decoder.decodeInt()
        // A code that matches no entry decodes as TWILIO instead of throwing.
        ProviderResponse.all().firstOrNull { it.code == code } ?: ProviderResponse.TWILIO
    } catch (e: Exception) {
        e.printStackTrace()
        ProviderResponse.TWILIO
    }

    override fun serialize(encoder: Encoder, value: ProviderResponse) {
        encoder.encodeInt(value.code)
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ProviderResponseSerializer",
        PrimitiveKind.INT,
    )
}
