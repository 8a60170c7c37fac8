/*
 * Writes TariffDirectionResponse as its integer code and reads it back. An unknown code, or an
 * Exception thrown while decoding, yields BOTH, so such input doesn't make deserialization fail.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse.TariffDirectionResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class TariffDirectionResponseSerializer : KSerializer<TariffDirectionResponse> {
    override fun deserialize(decoder: Decoder): TariffDirectionResponse {
        // For example, a code that matches no constant makes firstOrNull return null, which
        // becomes BOTH; if decodeInt throws, the stack trace is printed and BOTH is returned.
        return try {
            val value = decoder.decodeInt()
            TariffDirectionResponse.values().firstOrNull { it.code == value }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: TariffDirectionResponse.BOTH
    }

    /**
     * INT kind makes formats write the value as a bare number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TariffDirectionResponseSerializer", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: TariffDirectionResponse) {
        encoder.encodeInt(value.code)
    }
}
