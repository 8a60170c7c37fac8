/*
 * Stores a business day as a single integer, its code, in both directions; the descriptor declares
 * an INT primitive to match.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.BusinessDay
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [BusinessDay] as its code; a code no day has fails the decoding. */
class BusinessDaySerializer : KSerializer<BusinessDay> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BusinessDaySerializer", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): BusinessDay {
        val code = decoder.decodeInt()
        // Searches all entries in declaration order, so if two entries shared a code, the first
        // declared would win.
        return BusinessDay.entries.firstOrNull { it.code == code }
            ?: throw SerializationException("Unknown business day $code")
    }

    override fun serialize(encoder: Encoder, value: BusinessDay) {
        encoder.encodeInt(value.code)
    }
}
