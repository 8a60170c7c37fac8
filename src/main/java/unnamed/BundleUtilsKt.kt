/*
 * Bundle helpers: one stores a list of strings, the other turns the leading hex digits of a string
 * into a byte array of fixed size.
 */
package unnamed

import android.os.Bundle

fun Bundle.putStringList(key: String, value: List<String>) {
    putStringArrayList(key, if (value is ArrayList<String>) value else ArrayList(value))
}

// reads exactly 19 bytes from the first 38 hex digits
fun String.hexToBytes(): ByteArray? {
    val bytes = ByteArray(19)
    for (i in 0 until 19) {
        val index = i + i
        val high = Character.digit(this[index], 16)
        val low = Character.digit(this[index + 1], 16)
        if (high == -1 || low == -1) {
            ArgumentFailures.raise("input is not hexadecimal")
            return null
        }
        // For example "ff" gives 15 * 16 + 15 = 255, which toByte stores as -1.
        bytes[i] = (high * 16 + low).toByte()
    }
    return bytes
}
