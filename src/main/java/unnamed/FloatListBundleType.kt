/*
 * Stores float lists in an Android Bundle as float arrays and reads them back, and builds lists
 * from strings by parsing each one as a float.
 */
package unnamed

import android.os.Bundle

class FloatListBundleType(value: Boolean) : ValueHolder<List<Float>>(value) {

    override fun get(bundle: Bundle, key: String): List<Float>? {
        // A missing key and a stored null both read back as null, not as an empty list.
        if (!bundle.containsKey(key) || bundle.isNullValue(key)) return null
        val value = bundle.getFloatArray(key)
        val array = value ?: keyNotFound(key)
        return array.toList()
    }

    override val typeName: String
        get() = "List<Float>"

    /**
     * One string becomes a one-element list: "2.5" gives [2.5], while text such as "abc" makes
     * toFloat throw NumberFormatException.
     */
    override fun parseValue(value: String): List<Float> = listOf(value.toFloat())

    override fun append(value: List<Float>?, newValue: String): List<Float> =
        if (value == null) {
            listOf(newValue.toFloat())
        } else {
            // The parsed value goes last, so appending "3" to [1, 2] gives [1, 2, 3].
            value + listOf(newValue.toFloat())
        }

    override fun put(bundle: Bundle, key: String, value: List<Float>?) =
        if (value == null) {
            // A null list is written as a null string entry, so the key still exists.
            bundle.putString(key, null)
        } else {
            bundle.putFloatArray(key, value.map { it.toFloat() }.toFloatArray())
        }

    override fun emptyCollection(): List<Float> = emptyList()
}
