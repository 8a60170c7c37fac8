/*
 * Wraps a string as a HasValue. Its equality, hash and toString all come from that string, so
 * equal strings give equal TextValues.
 */
package unnamed

public final class TextValue(public override val value: String) : HasValue {
    override fun toString(): String = value

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false

        if (value != other.value) return false

        return true
    }
}
