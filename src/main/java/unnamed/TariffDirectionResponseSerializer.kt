package unnamed

import com.belrelix.second.phone.core.api.model.response.TariffPriceResponse.TariffDirectionResponse

class TariffDirectionResponseSerializer : ValueSerializer<TariffDirectionResponse> {
    override fun deserialize(decoder: ValueDecoder): TariffDirectionResponse {
        // Unknown codes and decode errors both fall back to BOTH instead of failing
        // deserialization.
        return try {
            val value = decoder.decodeInt()
            TariffDirectionResponse.values().firstOrNull { it.code == value }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: TariffDirectionResponse.BOTH
    }

    override val descriptor: TypeDescriptor =
        SerialDescriptorFactory.create("TariffDirectionResponseSerializer", DescriptorKind.SealedKind)

    override fun serialize(encoder: ValueEncoder, value: TariffDirectionResponse) {
        // Writes the numeric code, the same form deserialize reads back.
        encoder.encodeInt(value.code)
    }
}
