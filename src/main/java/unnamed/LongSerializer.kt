/*
 * Writes and reads Long values directly as a primitive LONG, described under the serial name
 * kotlin.Long.
 */
package unnamed

object LongSerializer : KSerializer<Long> {
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "kotlin.Long",
        kind = PrimitiveKind.LONG
    )

    override fun deserialize(decoder: Decoder) = decoder.decodeLong()

    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
}
