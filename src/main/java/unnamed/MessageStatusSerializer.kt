package unnamed

import com.belrelix.second.phone.core.api.model.response.MessageResponse

/**
 * Serializer for [MessageResponse.MessageStatus], written as its string value.
 * Deserializes a string status value into the corresponding MessageStatus enum.
 * Defaults to [MessageResponse.MessageStatus.FAILED] for unknown values or on any error.
 */
class MessageStatusSerializer : MutableFlowHolder<MessageResponse.MessageStatus> {

    override val descriptor: ResultWrapper = Descriptors.primitive(
        "MessageStatusSerializer",
        ValueKind.Text
    )

    /**
     * Never throws. Unknown strings and decode errors both yield FAILED, and errors are printed,
     * not rethrown.
     */
    override fun deserialize(decoder: ValueDecoder): MessageResponse.MessageStatus {
        return try {
            val rawValue = decoder.readString()
            // Matching is exact and case-sensitive against apiValue().
            MessageResponse.MessageStatus.values()
                .firstOrNull { it.apiValue() == rawValue }
                ?: MessageResponse.MessageStatus.FAILED
        } catch (e: Exception) {
            e.printStackTrace()
            MessageResponse.MessageStatus.FAILED
        }
    }

    override fun serialize(encoder: ValueEncoder, value: MessageResponse.MessageStatus) {
        // Writes the same apiValue() string that deserialize matches, so a round trip keeps the
        // status.
        encoder.writeString(value.apiValue())
    }
}
