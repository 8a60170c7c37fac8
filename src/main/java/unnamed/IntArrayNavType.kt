/*
 * Navigation argument type for int arrays. It stores them in a Bundle and parses one string into a
 * single-element array. When merging, it appends each further parsed value to the previous array.
 */
package unnamed

import android.os.Bundle

class IntArrayNavType(
    isNullableAllowed: Boolean
) : ValueHolder<IntArray>(isNullableAllowed) {

    override val name: String
        get() = "integer[]"

    override val defaultValue: IntArray
        get() = intArrayOf()

    override fun get(bundle: Bundle, key: String): IntArray? {
        if (bundle.containsKey(key) && !BundleKeyUtils.isNull(bundle, key)) {
            // A present, non-null key whose value is not an int array falls through to
            // TaskAwaiter.keyNotFound.
            return bundle.getIntArray(key) ?: TaskAwaiter.keyNotFound(key)
        }
        return null
    }

    override fun parseValue(value: String): IntArray {
        return parseIntArray(value)
    }

    override fun put(bundle: Bundle, key: String, value: IntArray?) {
        if (value == null) {
            // Null is written as a null String, so the key still exists in the bundle.
            bundle.putString(key, null)
        } else {
            bundle.putIntArray(key, value)
        }
    }

    override fun mergeValue(previousValue: IntArray?, value: String): IntArray {
        val newValue = parseIntArray(value)

        previousValue?.run {
            // Example: previous [4, 7] and value "9" give size 2, a new array of 3, and the result
            // [4, 7, 9].
            val lastIndex = this.size
            val result = IntArray(lastIndex + 1)
            System.arraycopy(this, 0, result, 0, lastIndex)
            System.arraycopy(newValue, 0, result, lastIndex, 1)
            return result
        }

        return newValue
    }

    companion object {
        fun parseIntArray(value: String): IntArray {
            // The string is parsed by ValueType.INT and wrapped as the only element.
            return intArrayOf(ValueType.INT.parseValue(value).toInt())
        }
    }
}
