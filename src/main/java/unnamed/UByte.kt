/*
 * Treats a byte as unsigned by masking with 0xFF, so byte -1 prints 255 and compares above 1.
 */
package unnamed

@JvmInline
value class UByte(val value: Byte) : Comparable<UByte>
{
    override operator fun compareTo(other: UByte): Int = (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)

    override fun toString(): String = (value.toInt() and 0xFF).toString()

    companion object
}
