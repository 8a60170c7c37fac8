/*
 * Static helpers for Java callers: a thrower of argument errors and a bundle string check.
 */
package unnamed

import android.os.Bundle

object BundleUtils {
    @JvmStatic
    fun failWithMessage(type: String, first: Float, arg: Any?, second: Float, suffix: Any?) {
        // Parts join without separators, so "x", 1.0, "a", 2.0, "b" gives the message "x1.0a2.0b".
        throw IllegalArgumentException("$type$first$arg$second$suffix")
    }

    @JvmStatic
    fun bundleStringEquals(arg: String, key: String, bundle: Bundle, expected: String?): Boolean {
        return bundle.getString(key) == expected
    }
}
