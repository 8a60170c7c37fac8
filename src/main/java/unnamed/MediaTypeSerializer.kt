/*
 * Maps media types to and from strings: writing emits the type's apiValue, and reading picks a
 * type by substring match, falling back to UNKNOWN.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.MediaItemResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class MediaTypeSerializer : KSerializer<MediaItemResponse.MediaType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MediaTypeSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): MediaItemResponse.MediaType {
        try {
            val value = decoder.decodeString()
            // Matching uses contains, not equality, and the first type in all() order wins, so a
            // string holding two types' apiValues resolves to whichever is listed first.
            return MediaItemResponse.MediaType.all()
                .firstOrNull { value.contains(it.apiValue()) }
                ?: MediaItemResponse.MediaType.UNKNOWN
        } catch (e: Exception) {
            // Any exception from decodeString or the lookup is printed and turned into UNKNOWN
            // rather than propagated.
            e.printStackTrace()
            return MediaItemResponse.MediaType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: MediaItemResponse.MediaType) {
        encoder.encodeString(value.apiValue())
    }
}
