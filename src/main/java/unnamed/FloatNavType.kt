/*
 * A navigation argument type that stores floats in a Bundle and parses them from strings. Reading
 * a key that is absent fails.
 */
package unnamed

import android.os.Bundle

class FloatNavType(isNullableAllowed: Boolean) : NavType(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Any? {
        val value = bundle.getFloat(key, Float.MIN_VALUE)
        // a stored MIN_VALUE is told apart from a missing key by reading again with another default
        if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
            BundleErrors.missingArgument(key)
            // The throw comes after missingArgument, so a missing key never returns a value.
            throw NullPointerException()
        }
        return value
    }

    override fun parseValue(value: String): Any? {
        return value.toFloat()
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        // Any Number is taken and narrowed to float, and any other value throws
        // ClassCastException.
        val floatValue = (value as Number).toFloat()
        bundle.putFloat(key, floatValue)
    }

    override fun getTypeName(): String {
        return "float"
    }
}
