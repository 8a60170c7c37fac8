/*
 * Serializes Instants as UTC strings with millisecond precision. It decodes them with
 * Instant.parse, and falls back to the current time when the text cannot be parsed. Decoding
 * therefore never throws for bad input, but a bad value is indistinguishable from a fresh
 * timestamp.
 */
package unnamed

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ServerDateSerializer : KSerializer<Instant> {

    /**
     * Always writes three fraction digits and a literal Z. Sub-millisecond nanoseconds are
     * dropped, so an Instant with 123456789 nanos is written as .123.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ServerDateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        return try {
            // Instant.parse accepts any ISO-8601 instant, with or without fraction digits, so
            // decoding accepts more than serialize produces.
            Instant.parse(decoder.decodeString())
        } catch (e: Exception) {
            // return default
            Instant.now()
        }
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        // Encoding then decoding loses any precision below a millisecond.
        encoder.encodeString(formatter.format(value))
    }

    companion object
}
