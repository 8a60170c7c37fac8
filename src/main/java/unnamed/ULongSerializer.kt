/*
 * Serializes ry7 with a descriptor named kotlin.ULong. It writes the field a through R on the
 * encoder returned by K, and deserialize builds a new ry7 from q.
 */
package unnamed

/**
 * Serializer for kotlin.ULong values.
 */
object ULongSerializer : my3<ry7> {
    override val descriptor: yf3 = ag3.a("kotlin.ULong", za4.a)

    override fun deserialize(decoder: lt1): ry7 {
        val p1 = decoder.m(descriptor)
        return ry7(p1.q())
    }

    override fun serialize(encoder: ua2, value: ry7) {
        val p1 = value.a
        val p2 = encoder.K(descriptor)
        p2.R(p1)
    }
}
