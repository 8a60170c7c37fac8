/*
 * Converts tariff types to and from their integer code in serialized data. It falls back to CALL
 * whenever the input cannot be mapped.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse.TariffTypeResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class TariffTypeResponseSerializer : KSerializer<TariffTypeResponse> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "TariffTypeResponseSerializer",
            PrimitiveKind.INT,
        )

    override fun serialize(encoder: Encoder, value: TariffTypeResponse) {
        encoder.encodeInt(value.code)
    }

    override fun deserialize(decoder: Decoder): TariffTypeResponse {
        return try {
            // A code that matches no constant decodes as CALL; if two constants share a code, the
            // first declared wins.
            decoder.decodeInt()
                .let { value ->
                    TariffTypeResponse.values().firstOrNull { it.code == value } ?: TariffTypeResponse.CALL
                }
        } catch (e: Exception) {
            // Any decoding exception, such as a non-integer value, is printed and yields CALL
            // instead of failing.
            e.printStackTrace()
            TariffTypeResponse.CALL
        }
    }
}
