/*
 * Writes a CallStatusResponse as a plain string taken from its k() value and reads it back by
 * matching that string against every constant's k(). Reading is lenient and falls back to a
 * default instead of failing.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.CallStatusResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CallStatusResponseSerializer : KSerializer<CallStatusResponse> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CallStatusResponseSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, callStatusResponse: CallStatusResponse) {
        encoder.encodeString(callStatusResponse.k())
    }

    override fun deserialize(decoder: Decoder): CallStatusResponse {
        return try {
            val code = decoder.decodeString()
            // An unrecognised code, such as a status added on the server side, becomes COMPLETED.
            CallStatusResponse.values().find { it.k() == code } ?: CallStatusResponse.COMPLETED
        } catch (e: Exception) {
            // Any Exception while decoding is printed and also yields COMPLETED.
            e.printStackTrace()
            CallStatusResponse.COMPLETED
        }
    }
}
