package unnamed

import com.belrelix.second.phone.core.api.model.response.MessageResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [MessageResponse.MessageStatus], written as its string value.
 * Deserializes a string status value into the corresponding MessageStatus enum.
 * Defaults to [MessageResponse.MessageStatus.FAILED] for unknown values or on any error.
 */
class MessageStatusSerializer : KSerializer<MessageResponse.MessageStatus> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MessageStatusSerializer",
        PrimitiveKind.STRING
    )

    /**
     * Never throws. Unknown strings and decode errors both yield FAILED, and errors are printed,
     * not rethrown.
     */
    override fun deserialize(decoder: Decoder): MessageResponse.MessageStatus {
        return try {
            val rawValue = decoder.decodeString()
            // Matching is exact and case-sensitive against apiValue().
            MessageResponse.MessageStatus.values()
                .firstOrNull { it.apiValue() == rawValue }
                ?: MessageResponse.MessageStatus.FAILED
        } catch (e: Exception) {
            e.printStackTrace()
            MessageResponse.MessageStatus.FAILED
        }
    }

    override fun serialize(encoder: Encoder, value: MessageResponse.MessageStatus) {
        // Writes the same apiValue() string that deserialize matches, so a round trip keeps the
        // status.
        encoder.encodeString(value.apiValue())
    }
}
