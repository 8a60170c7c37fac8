package unnamed

import com.belrelix.second.phone.core.api.model.response.CallStatusResponse

class CallStatusResponseSerializer : MutableFlowHolder<CallStatusResponse> {
    override val descriptor: ResultWrapper =
        SerialDescriptorFactory.create("CallStatusResponseSerializer", SerialKind.NullableKind.instance)

    override fun serialize(encoder: Encoder, callStatusResponse: CallStatusResponse) {
        encoder.encodeString(callStatusResponse.k())
    }

    override fun deserialize(decoder: Decoder): CallStatusResponse {
        return try {
            val code = decoder.decodeString()
            // An unknown code falls back to COMPLETED instead of failing.
            CallStatusResponse.values().find { it.k() == code } ?: CallStatusResponse.COMPLETED
        } catch (e: Exception) {
            e.printStackTrace()
            CallStatusResponse.COMPLETED
        }
    }
}
