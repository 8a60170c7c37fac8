/*
 * A navigation argument type for strings, kept in a Bundle and written into routes URI-encoded.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

class StringNavType(isNullableAllowed: Boolean) : NavTypeBase(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: String?) {
        bundle.putString(key, value)
    }

    override fun get(bundle: Bundle, key: String): String? {
        // A missing key or a stored null gives null; a present, non-null key whose getString
        // returns null goes to valueNotFound.
        if (bundle.containsKey(key) && !BundleChecks.isNullValue(bundle, key)) {
            return bundle.getString(key) ?: MissingValueErrors.valueNotFound(key)
        }
        return null
    }

    override val name: String
        get() = "string"

    override fun serializeValue(value: String?): String {
        return value?.let { Uri.encode(it, null) } ?: "null"
    }

    override fun parseValue(value: String): String? {
        // The literal text "null" parses back to null, pairing with serializeValue.
        return value.takeUnless { it == "null" }
    }
}
