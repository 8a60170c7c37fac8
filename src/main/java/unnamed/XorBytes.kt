/*
 * XORs buffer bytes in place with a repeating key, walking segment by segment through a cursor.
 */
package unnamed

import kotlin.experimental.xor

object XorBytes {
    // XORs every byte reachable through the cursor with the key, repeating the key across segments.
    fun xorBytes(cursor: Cursor, key: ByteArray) {
        val keyLength = key.size
        var keyIndex = 0
        var offset: Long
        do {
            val data = cursor.data
            var pos = cursor.start
            val limit = cursor.end
            if (data != null) {
                while (pos < limit) {
                    // Wrapping before use carries the key across segments: with a 3-byte key, the
                    // fourth byte uses key[0].
                    keyIndex %= keyLength
                    data[pos] = data[pos] xor key[keyIndex]
                    pos++
                    keyIndex++
                }
            }
            check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
            offset = cursor.offset
        } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
    }
}
