/*
 * Maps CallRecordStatusResponse to and from its value string, and falls back to PENDING when
 * decoding meets an unknown string or any exception.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.CallRecordStatusResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CallRecordStatusResponseSerializer : KSerializer<CallRecordStatusResponse> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CallRecordStatusResponseSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CallRecordStatusResponse) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): CallRecordStatusResponse {
        return try {
            val value = decoder.decodeString()
            // Matches on each entry's value rather than its name, so an unmatched string decodes
            // as PENDING instead of failing.
            CallRecordStatusResponse.entries.firstOrNull { it.value == value }
                ?: CallRecordStatusResponse.PENDING
        } catch (e: Exception) {
            // The error is printed and swallowed, so a malformed field still yields PENDING.
            e.printStackTrace()
            CallRecordStatusResponse.PENDING
        }
    }
}
