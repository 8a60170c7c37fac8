/*
 * Four unsigned array kinds, each keeping only the short name taken from a Throwable1 parsed from
 * its kotlin/ path.
 */
package unnamed

enum class UnsignedArrayType(id: Throwable1) {
    UBYTEARRAY(Throwable1.fromString("kotlin/UByteArray", false)),
    USHORTARRAY(Throwable1.fromString("kotlin/UShortArray", false)),
    UINTARRAY(Throwable1.fromString("kotlin/UIntArray", false)),
    ULONGARRAY(Throwable1.fromString("kotlin/ULongArray", false));

    val classId: Name = id.shortName()
}
