/*
 * Reads and writes nullable String arrays in a Bundle, reported as type string[].
 */
package unnamed

import android.os.Bundle

class StringArrayBundleType(isNullableAllowed: Boolean) : ValueHolder<Array<String>?>(isNullableAllowed) {
  override fun getValue(): Array<String>? = emptyArray()

  override fun readValue(bundle: Bundle, key: String): Any? {
    // A missing key or a stored null reads as null. A present value that is not a String array
    // goes to TaskAwaiter.missingValue.
    if (bundle.containsKey(key) && !BundleKeyUtils.isNull(bundle, key)) {
      return bundle.getStringArray(key) ?: TaskAwaiter.missingValue(key)
    } else {
      return null
    }
  }

  /**
   * Appends the key at the end, so [a] and b give [a, b], and null gives [b].
   */
  override fun appendValue(value: Any?, overrideKey: String): Any?
    = if (value != null) arrayOf(*(value as Array<String>), overrideKey) else arrayOf(overrideKey)

  override fun createFromValue(overrideKey: String): Any?
    = arrayOf(overrideKey)

  override fun writeValue(bundle: Bundle, key: String, value: Any?) {
    if (value != null) {
      bundle.putStringArray(key, value as Array<String>)
    } else {
      bundle.putString(key, null as? String)
    }
  }

  override fun typeName(): String = "string[]"
}
