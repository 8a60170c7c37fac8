/*
 * Stores, reads and parses long arrays in an Android Bundle. A null value is written as a null
 * String entry, and both a missing key and such a null entry read back as null. Parsing a string
 * yields a one-element array.
 */
package unnamed

import android.os.Bundle

class LongArrayBundleType(isNullableAllowed: Boolean) : NonNullableType<LongArray>(isNullableAllowed) {
    override val name: String
        get() = "long[]"

    override fun put(bundle: Bundle, key: String, value: LongArray?) {
        if (value != null) {
            bundle.putLongArray(key, value)
        } else {
            // Keeps the key present with a null entry, which get detects through isNullValue.
            bundle.putString(key, null)
        }
    }

    override val emptyValue: LongArray
        get() = LongArray(0)

    override fun get(bundle: Bundle, key: String): LongArray? {
        // If the key holds something getLongArray cannot return, valueNotFound(key) decides the
        // result.
        return if (!bundle.containsKey(key) || bundle.isNullValue(key)) null else bundle.getLongArray(key) ?: valueNotFound(key)
    }

    override fun parseValue(value: String): LongArray {
        return value.parseLongArray()
    }

    override fun appendValue(previousValue: Any?, value: String): LongArray {
        previousValue as LongArray?
        return value.parseLongArray().let { arr ->
            if (previousValue != null) {
                // Grows the old array by one slot and copies in only the first parsed element; for
                // example, [1, 2] with "3" gives [1, 2, 3].
                previousValue.copyOf(previousValue.size + 1).also { result ->
                    arr.copyInto(result, previousValue.size, 0, 1)
                }
            } else {
                arr
            }
        }
    }

    companion object {
        @JvmStatic
        fun String.parseLongArray(): LongArray {
            return longArrayOf(LongParser.longType.parseValue(this))
        }
    }
}
