/*
 * Compares and hashes Bundle contents by value, going into nested Bundles and comparing arrays
 * element by element, so two Bundles holding equal data count as equal even when their array
 * objects differ. bundlesEqual and bundleHashCode use the same type cases. The object also acts as
 * an EngineFactory that returns a KeyPairGenerator for a requested algorithm.
 */
package unnamed

import android.os.Bundle
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.Provider

object BundleUtils : EngineFactory {

    // Custom definition of equality capable of properly comparing Bundle and arrays
    @JvmStatic
    fun bundlesEqual(bundle1: Bundle, bundle2: Bundle): Boolean {
        // The same instance is always equal, and a size mismatch rules out equality before any key
        // is visited.
        if (bundle1 === bundle2) return true
        if (bundle1.size() != bundle2.size()) return false

        // Only bundle1's keys are walked: since the sizes match, finding every one of them in
        // bundle2 means the key sets are identical.
        for (key in bundle1.keySet()) {
            val value1 = bundle1[key]
            val value2 = bundle2[key]
            // A missing key and a key mapped to null both read as null, so without this check {a:
            // null} and {b: null} would compare equal.
            if (!bundle2.containsKey(key)) return false
            // A reference or equals() match skips the type checks. Arrays fail equals() unless
            // they are the same object, so they fall through to content comparison.
            if (value1 !== value2 && value1 != value2) {
                // Values are not equal; if both are non-null, check their type and try to compare them properly
                if (value1 == null || value2 == null) {
                    return false
                }

                if (value1 is Bundle && value2 is Bundle) {
                    if (!bundlesEqual(value1, value2)) return false
                } else if (value1 is Array<*> && value2 is Array<*>) {
                    // Object arrays use deep comparison, so arrays nested inside them are also
                    // compared by content.
                    if (!value1.contentDeepEquals(value2)) return false
                } else if (value1 is ByteArray && value2 is ByteArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is ShortArray && value2 is ShortArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is IntArray && value2 is IntArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is LongArray && value2 is LongArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is FloatArray && value2 is FloatArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is DoubleArray && value2 is DoubleArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is CharArray && value2 is CharArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 is BooleanArray && value2 is BooleanArray) {
                    if (!value1.contentEquals(value2)) return false
                } else if (value1 != value2) {
                    return false
                }
            }
        }
        return true
    }

    // Custom definition of hashCode capable of properly hashing Bundle and arrays
    @JvmStatic
    fun bundleHashCode(bundle: Bundle): Int {
        // Starts at 1 and folds in each value with factor 31, in keySet order; keys are not hashed
        // and a null value adds 0. For example, one key holding IntArray [1,2] has contentHashCode
        // 994, giving 31*1+994 = 1025.
        var result = 1

        for (key in bundle.keySet()) {
            val value = bundle[key]

            result = 31 * result + when (value) {
                is Bundle -> bundleHashCode(value)
                is Array<*>         -> value.contentDeepHashCode()
                is ByteArray        -> value.contentHashCode()
                is ShortArray       -> value.contentHashCode()
                is IntArray         -> value.contentHashCode()
                is LongArray        -> value.contentHashCode()
                is FloatArray       -> value.contentHashCode()
                is DoubleArray      -> value.contentHashCode()
                is CharArray        -> value.contentHashCode()
                is BooleanArray     -> value.contentHashCode()
                else                -> value.hashCode()
            }
        }

        return result
    }

    /**
     * With a null provider the default provider lookup is used, otherwise the given Provider; an
     * unknown algorithm raises a GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun createKeyPairGenerator(algo: String, provider: Provider?): Any =
        if (provider == null) KeyPairGenerator.getInstance(algo)
        else KeyPairGenerator.getInstance(algo, provider)

}
