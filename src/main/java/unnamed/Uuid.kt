package unnamed

import java.io.Serializable

/**
 * A universally unique identifier (UUID).
 *
 * **This class is thread-safe.**
 * */

public class Uuid(
    /**
     * The most significant 64 bits of this Uuid's 128 bit value.
     *
     *
     */
    private val mostSigBits: Long,
    /**
     * The least significant 64 bits of this Uuid's 128 bit value.
     *
     *
     */
    private val leastSigBits: Long
) : Comparable<Uuid>, Serializable {
    public companion object {
        /**
         * A UUID with all bits set to zero, often called "nil" or "zero".
         *
         *
         */
        public val NIL: Uuid = Uuid(0, 0)
    }

    /**
     * Compares this Uuid to another Uuid.
     *
     *
     *  - This method compares the most significant bits (MSB) using unsigned comparison.
     *
     *  - If the MSB are equal, the least significant bits (LSB) are compared using unsigned comparison.
     *
     *
     *
     * This approach ensures that the comparison is consistent with the lexicographical ordering of
     * the UUIDs when considered as two 64-bit unsigned integers the most significant bits first.
     *
     *
     * @param other the Uuid to be compared.
     * @return a negative integer, zero, or a positive integer as this Uuid is less than, equal to,
     * or greater than the specified Uuid.
     */
    public override fun compareTo(other: Uuid): Int {
        // The unsigned comparison makes values with the top bit set sort last. For example,
        // 0x8000000000000000 is greater than 0x7FFFFFFFFFFFFFFF, matching their hex string order.
        return if (this.mostSigBits != other.mostSigBits) {
            java.lang.Long.compareUnsigned(
                /* x = */ this.mostSigBits,
                /* y = */ other.mostSigBits
            )
        } else {
            java.lang.Long.compareUnsigned(
                /* x = */ this.leastSigBits,
                /* y = */ other.leastSigBits
            )
        }
    }

    /**
     * Returns a hash code for this UUID. The hash code is calculated by XOR'ing the most significant and least significant bits of the UUID.
     *
     * @return the hash code value for this UUID
     */
    public override fun hashCode(): Int {
        // Equal UUIDs always hash alike. Swapping the two halves gives the same hash, and NIL
        // hashes to 0.
        return (this.mostSigBits xor this.leastSigBits).hashCode()
    }

    /**
     * Compares this UUID with the specified UUID for equality.
     *
     * @param other The object to be compared.
     * @return `true` if, and only if, the given object is a UUID that is identical this UUID, `false` otherwise.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        // Both halves must match, which agrees with compareTo returning zero.
        return (this.mostSigBits == other.mostSigBits) && (this.leastSigBits == other.leastSigBits)
    }

    /**
     * Returns the string representation of this UUID. The UUID is represented as a 36-character string
     * whose groups of 8, 4, 4, 4 and 12 characters are separated by hyphens.
     *
     * @return the string representation of this UUID
     */
    public override fun toString(): String {
        // 36 is 32 hex digits plus hyphens at indices 8, 13, 18 and 23.
        val chars = ByteArray(36)

        // The chunks cover bytes 0–4, 4–6 and 6–8 of the high half, then bytes 0–2 and 2–8 of the
        // low half. At two characters per byte that gives groups of 8, 4, 4, 4 and 12.
        writeEncodedChunk(this.mostSigBits, 0, 0, 4, chars)
        chars[8] = '-'.code.toByte()
        writeEncodedChunk(this.mostSigBits, 9, 4, 6, chars)
        chars[13] = '-'.code.toByte()
        writeEncodedChunk(this.mostSigBits, 14, 6, 8, chars)
        chars[18] = '-'.code.toByte()
        writeEncodedChunk(this.leastSigBits, 19, 0, 2, chars)
        chars[23] = '-'.code.toByte()
        writeEncodedChunk(this.leastSigBits, 24, 2, 8, chars)

        return chars.decodeToString()
    }
}
