/*
 * Gives each serial-descriptor element one bit and pre-sets the bits past the last element, so
 * only real elements can read as unset; up to 64 elements fit in bits0, and more use bitsN.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class BitMask(val descriptor: SerialDescriptor, val absentElementReader: AbsentElementReader) {

    var bits0: Long
    val bitsN: LongArray

    init {
        val elementsCount = descriptor.elementsCount
        if (elementsCount <= Long.SIZE_BITS) {
            // bits past the last element are pre-set so they never count as missing
            bits0 = if (elementsCount != Long.SIZE_BITS) -1L shl elementsCount else 0L
            bitsN = EMPTY_WORDS
        } else {
            bits0 = 0L
            // For 100 elements, 99 ushr 6 gives one word; 100 and 63 is 36, so that word becomes
            // -1L shl 36 after Kotlin masks the shift, leaving bits 0–35 for elements 64–99.
            var size = (elementsCount - 1) ushr 6
            val words = LongArray(size)
            if ((elementsCount and 0x3f) != 0) {
                size--
                words[size] = -1L shl elementsCount
            }
            bitsN = words
        }
    }

    companion object {
        @JvmField
        val EMPTY_WORDS = LongArray(0)
    }
}
