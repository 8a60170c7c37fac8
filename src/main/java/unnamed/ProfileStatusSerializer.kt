/*
 * Converts ProfileStatusResponse to and from its integer code. Decoding never throws: an unknown
 * code or a failed read yields NONE, so one bad status value does not abort parsing the
 * surrounding response.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Сериализатор для ProfileStatusResponse
 */
class ProfileStatusSerializer : KSerializer<ProfileResponse.ProfileStatusResponse> {
    /**
     * Declared as a primitive INT, so formats write the status as a bare number, not an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ProfileStatusSerializer", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): ProfileResponse.ProfileStatusResponse {
        return try {
            val value = decoder.decodeInt()
            // Linear search for the first entry whose code equals the number read; a number that
            // matches no entry gives NONE.
            ProfileResponse.ProfileStatusResponse.values().firstOrNull { it.code == value }
                ?: ProfileResponse.ProfileStatusResponse.NONE
        } catch (e: Exception) {
            e.printStackTrace()
            ProfileResponse.ProfileStatusResponse.NONE
        }
    }

    override fun serialize(encoder: Encoder, value: ProfileResponse.ProfileStatusResponse) {
        encoder.encodeInt(value.code)
    }
}
