/*
 * Bundle value type for float arrays: strings parse to one-element arrays, so appendValue grows an
 * array by one float per call.
 */
package unnamed

import android.os.Bundle

class FloatArrayType(nullable: Boolean) : ValueHolder<FloatArray>(nullable) {

    override fun getValue(): FloatArray = floatArrayOf()

    override fun readValue(bundle: Bundle, key: String): FloatArray? = if (bundle.containsKey(key) &&
        !BundleKeyUtils.isNull(bundle, key)
    ) {
        // When the key is present but holds something other than a float array, this falls to
        // SavedStateErrors.keyNotFound.
        bundle.getFloatArray(key) ?: SavedStateErrors.keyNotFound(key)
    } else {
        null
    }

    override fun writeValue(bundle: Bundle, key: String, value: FloatArray?) {
        if (value != null) {
            bundle.putFloatArray(key, value)
        } else {
            // A null value is stored as a null String entry, so the key stays present.
            bundle.putString(key, null)
        }
    }

    override fun parseValue(value: String): FloatArray =
        parseFloatArray(value)

    override fun appendValue(values: FloatArray?, value: String): FloatArray {
        val converted = parseFloatArray(value)
        if (values == null) {
            return converted
        }
        // copyOf pads one zero slot, and the parsed float then overwrites it: [1f, 2f] with "3"
        // gives [1f, 2f, 3f].
        val result = values.copyOf(values.size + 1)
        System.arraycopy(converted, 0, result, values.size, 1)
        return result
    }

    override fun getTypeName(): String = "float[]"

    companion object {

        fun parseFloatArray(value: String): FloatArray {
            return floatArrayOf(value.toFloat())
        }
    }
}
